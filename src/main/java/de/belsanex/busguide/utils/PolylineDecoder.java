/*
 * Decodes an encoded-polyline string into TrackPoints. Each point is two variable-length signed
 * deltas, latitude then longitude, which are added to running totals and scaled by 1e-5 degrees.
 */
package de.belsanex.busguide.utils;

import de.belsanex.navigation.beans.TrackPoint;

import java.util.ArrayList;

public class PolylineDecoder {


    public static ArrayList<TrackPoint> decodeOrig(final String encodedpoints) {

        ArrayList<TrackPoint> trackPoints = new ArrayList<TrackPoint>();

        if (encodedpoints == null) {
            return trackPoints;
        }

        try {

            int index = 0;
            final int len = encodedpoints.length();

            int lat = 0;
            int lng = 0;

            while (index < len) {
                int shift = 0;
                // Starting at 1 and subtracting 64 rather than 63 cancels the continuation bit.
                // Each continuing chunk adds 31 at its shift, and with the initial 1 and the last
                // chunk's −1 these sum to zero, leaving the 5-bit payload.
                int result = 1;

                while (true) {
                    int curCharOrig = encodedpoints.charAt(index++) - 63 - 1;
                    result += curCharOrig << shift;
                    shift += 5;

                    if (curCharOrig < 31) {
                        break;
                    }
                }

                // An odd result marks a negative delta. For "??", each '?' yields 0, giving the
                // point (0, 0).
                lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

                shift = 0;
                result = 1;

                while (true) {
                    int curCharOrig = encodedpoints.charAt(index++) - 63 - 1;
                    result += curCharOrig << shift;
                    shift += 5;

                    if (curCharOrig < 31) {
                        break;
                    }
                }

                lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

                trackPoints.add(new TrackPoint(lat * 1E-5, lng * 1E-5));

            }
        } catch (Throwable e) {
            // Truncated input runs past the end and throws; the points decoded before that are
            // still returned.
            e.printStackTrace();
        }

        return trackPoints;
    }
}
