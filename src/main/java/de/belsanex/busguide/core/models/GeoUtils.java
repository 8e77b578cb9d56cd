/*
 * Static geometry helpers over GeoLocation. They cover bearings and haversine distances,
 * metre/degree conversion with a fixed metres-per-degree figure, bound centres and interpolation.
 * They also encode and decode the encoded polyline format, which stores each point as a
 * zigzag-coded delta from the previous one in units of 1e-5 degrees. Points these helpers build go
 * through GeoLocation.create, which wraps and clamps them.
 */
package de.belsanex.busguide.core.models;

import java.util.ArrayList;
import java.util.List;

public class GeoUtils {

    /**
     * Metres per degree, used as-is for latitude and scaled by cos(latitude) for longitude;
     * distanceBetween's radius gives about 111195 m per degree instead.
     */
    public static final int DEGREE_DISTANCE_AT_EQUATOR = 111329;


    /**
     * Returns the bearing in degrees between two GPS coordinate pairs
     */
    public static double bearingBetween(double lat1, double lng1, double lat2, double lng2) {
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);
        double lngDiffRad = Math.toRadians(lng2 - lng1);

        double bearing = Math.atan2(Math.sin(lngDiffRad) * Math.cos(lat2Rad),
                Math.cos(lat1Rad) * Math.sin(lat2Rad) -
                        Math.sin(lat1Rad) * Math.cos(lat2Rad) * Math.cos(lngDiffRad));

        // atan2 yields -180..180 and this maps it to [0, 360); (0,0) to (0,1) gives 90, due east,
        // and identical points give 0.
        return (Math.toDegrees(bearing) + 360) % 360;
    }

    public static double bearingBetween(GeoLocation from, GeoLocation to) {
        return bearingBetween(from.latitude(), from.longitude(), to.latitude(), to.longitude());
    }

    /**
     * Null or empty input yields an empty list; a string that ends in the middle of a value makes
     * charAt throw.
     */
    public static ArrayList<GeoLocation> decodePath(String encodedPath){
        ArrayList<GeoLocation> geoLocations = new ArrayList<>();
        if(encodedPath == null){
            return geoLocations;
        }
        int len = encodedPath.length();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < len) {
            // Starting at 1 and subtracting one more per chunk avoids masking. A continuation
            // chunk (c - 63 = 32 + x) adds (31 + x) << shift, and the last chunk (c - 63 = x) adds
            // (x - 1) << shift. The 31s, the initial 1 and the final -1 cancel to the plain sum of
            // x << shift.
            int result = 1;
            int shift = 0;
            while(true) {
                int b = encodedPath.charAt(index++);
                b -= 63;
                b--;

                result += b << shift;
                shift += 5;
                // Last chunks give b of -1..30, continuation chunks 31 or more.
                if(b < 0x1f) {
                    break;
                }

            }
            // Undoes the zigzag coding (2 gives +1, 3 gives ~1 = -2) and adds the delta to the
            // running total.
            lat += ((result & 1) != 0) ? ~(result >> 1) : (result >> 1);
            result = 1;
            shift = 0;
            while(true) {
                int b = encodedPath.charAt(index++);
                b -= 63;
                b--;
                result += b << shift;
                shift += 5;
                if(b < 0x1f) {
                    break;
                }
            }
            lng += ((result & 1) != 0)? ~(result >> 1) : (result >> 1);
            geoLocations.add(GeoLocation.create(lat * 1E-5, lng * 1E-5));
        }
        return geoLocations;
    }

    /**
     * Returns the degreesLongitude for a given distance in meters (measured at equator) and latitude
     */
    public static double degreesOfLongitudeForDistance(double distance, double lat) {
        // Example: at latitude 60 (cos 0.5), 1000 m gives 1000 / 55664.5 ≈ 0.018 degrees.
        return distance / (longitudeDistanceScaleForCurrentLatitude(lat) * DEGREE_DISTANCE_AT_EQUATOR);
    }

    /**
     * Returns the degreesLatitude for a given distance in meters (measured at equator)
     */
    public static double degreesOfLatitudeForDistance(double distance) {
        return distance / DEGREE_DISTANCE_AT_EQUATOR;
    }

    /**
     * Returns the distance between two GPS coordinates
     *
     * @return meters
     */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6371000; // meters
        double dLat = Math.toRadians(lat2 - lat1) / 2;
        double dLng = Math.toRadians(lng2 - lng1) / 2;

        double a = (Math.sin(dLat) * Math.sin(dLat)) +
                (Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng) * Math.sin(dLng));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return earthRadius * c;
    }

    public static double distanceBetween(GeoLocation locationA, GeoLocation locationB) {
        return distanceBetween(
                locationA.latitude(), locationA.longitude(),
                locationB.latitude(), locationB.longitude());
    }

    public static double distanceForDegreesOfLongitude(double degrees, double lat) {
        return longitudeDistanceScaleForCurrentLatitude(lat) * DEGREE_DISTANCE_AT_EQUATOR * degrees;
    }

    public static double distanceForDegreesOfLatitude(double degrees) {
        return degrees * DEGREE_DISTANCE_AT_EQUATOR;
    }

    public static String encode(List<GeoLocation> path) {
        long lastLat = 0;
        long lastLng = 0;

        final StringBuffer result = new StringBuffer();

        for (final GeoLocation point : path) {
            // Deltas are taken between rounded values, so rounding errors do not accumulate along
            // the path.
            long lat = Math.round(point.latitude() * 1e5);
            long lng = Math.round(point.longitude() * 1e5);

            long dLat = lat - lastLat;
            long dLng = lng - lastLng;

            encode(dLat, result);
            encode(dLng, result);

            lastLat = lat;
            lastLng = lng;
        }
        return result.toString();
    }

    public static GeoLocation getCenterForBound(GeoBound bound) {
        double lat = (bound.southWest().latitude() + bound.northEast().latitude()) / 2;
        double neLng = bound.northEast().longitude();
        double swLng = bound.southWest().longitude();
        double lng;
        // A south-west longitude east of the north-east one means the bound crosses the
        // antimeridian: 175 and -165 give (195 + 175) / 2 = 185, which create wraps to -175.
        if (swLng <= neLng) {
            lng = (swLng + neLng) / 2;
        } else {
            lng = ((neLng + 360 + swLng) / 2);
        }
        return GeoLocation.create(lat, lng);
    }

    public static int getRadiusForBound(GeoBound bound) {
        // The full corner-to-corner diagonal in metres, truncated by the cast.
        return (int) GeoUtils.distanceBetween(bound.southWest(), bound.northEast());
    }

    /**
     * @param f      fraction between 0 and 1
     * @param start  start geo location
     * @param target target geo location
     * @return location between start and target
     */
    public static GeoLocation linearInterpolate(float f, GeoLocation start, GeoLocation target) {
        // Works on raw degrees without antimeridian handling; f is not clamped, so values outside
        // 0..1 extrapolate.
        double lat = (target.latitude() - start.latitude()) * f + start.latitude();
        double lng = (target.longitude() - start.longitude()) * f + start.longitude();
        return GeoLocation.create(lat, lng);
    }

    private static double longitudeDistanceScaleForCurrentLatitude(double latitude) {
        return Math.cos(Math.toRadians(latitude));
    }

    public static int nearestIndexOnTrack(List<GeoLocation> geoTrack, GeoLocation location) {
        int nearestIndex = 0;
        // get(0) throws on an empty track; the strict comparison keeps the earliest index when
        // distances tie.
        double nearestDistance = distanceBetween(location, geoTrack.get(0));
        for (int i = 0; i < geoTrack.size(); i++) {
            double distance = distanceBetween(location, geoTrack.get(i));
            if (distance < nearestDistance){
                nearestDistance = distance;
                nearestIndex = i;
            }
        }
        return nearestIndex;
    }

    /**
     * Appends a single value to the buffer, encoded following
     * Google's Polyline Algorithm
     */

    private static void encode(long v, StringBuffer result) {
        // Zigzag: 1 becomes 2 and -1 becomes ~(-2) = 1, so the low bit carries the sign.
        v = (v < 0) ? ~(v << 1) : v << 1;
        // v is now zigzag encoded

        while (v >= 0x20) {
            // Chunks go least significant first, with 0x20 marking that more follow, plus 63 to
            // reach printable ASCII; 0 encodes as '?'.
            result.append(Character.toChars((int) (v & 0x1f | 0x20) + 63));
            v >>= 5;
        }

        result.append(Character.toChars((int) v + 63));
    }

}
