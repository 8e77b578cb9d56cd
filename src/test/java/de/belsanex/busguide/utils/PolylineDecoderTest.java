/*
 * Tests that decodeOrig turns an encoded polyline into TrackPoints, signed coordinates included.
 * When the string is cut short, the points completed before the cut are kept, and null gives an
 * empty list rather than an exception.
 */
package de.belsanex.busguide.utils;

import static org.junit.Assert.assertEquals;

import de.belsanex.navigation.beans.TrackPoint;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolylineDecoderTest {

    @Test
    public void decodesSignedPointsAndKeepsWhatPrecedesATruncation() {
        List<TrackPoint> points = PolylineDecoder.decodeOrig("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        assertEquals(3, points.size());
        assertEquals(38.5, points.get(0).getLat(), 1e-9);
        assertEquals(-120.2, points.get(0).getLon(), 1e-9);
        assertEquals(43.252, points.get(2).getLat(), 1e-9);
        assertEquals(-126.453, points.get(2).getLon(), 1e-9);

        // This is a prefix of the first string, and only one point comes back from it.
        assertEquals(1, PolylineDecoder.decodeOrig("_p~iF~ps|U_ulL").size());
        assertEquals(0, PolylineDecoder.decodeOrig(null).size());
    }
}
