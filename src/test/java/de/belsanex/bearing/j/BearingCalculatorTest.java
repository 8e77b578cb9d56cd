/*
 * Checks the two calculations behind the compass arrow. calculateHeading moves the current heading
 * a tenth of the way towards a new bearing, along the shorter arc and wrapped into 0..360.
 * calculateRotation gives the signed turn from the heading to the target, wrapped into -180..180.
 */
package de.belsanex.bearing.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BearingCalculatorTest {

    private static Location at(double lat, double lon) {
        Location location = new Location("test");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void headingMovesATenthTowardsTheBearingAlongTheShorterArc() {
        // 100 towards 200: the gap is +100, a tenth is 10, giving 110.
        assertEquals(110f, BearingCalculator.calculateHeading(100f, 200f), 1e-3);
        // 350 towards 10: the shorter arc is +20 across north, a tenth is 2, giving 352.
        assertEquals(352f, BearingCalculator.calculateHeading(350f, 10f), 1e-3);
        assertEquals(8f, BearingCalculator.calculateHeading(10f, 350f), 1e-3);
        // 1 towards 341: the gap is -20, a tenth gives -1, wrapped to 359.
        assertEquals(359f, BearingCalculator.calculateHeading(1f, 341f), 1e-3);
    }

    @Test
    public void rotationIsTheSignedTurnTowardsTheTarget() {
        Location here = at(51.0, 7.0);

        // one quadrant each, seen with the device pointing north
        int northEast = BearingCalculator.calculateRotation(here, at(51.001, 7.001), 0f);
        int southEast = BearingCalculator.calculateRotation(here, at(50.999, 7.001), 0f);
        int southWest = BearingCalculator.calculateRotation(here, at(50.999, 6.999), 0f);
        int northWest = BearingCalculator.calculateRotation(here, at(51.001, 6.999), 0f);
        assertTrue("NE " + northEast, northEast > 0 && northEast < 90);
        assertTrue("SE " + southEast, southEast > 90 && southEast < 180);
        assertTrue("SW " + southWest, southWest > -180 && southWest < -90);
        assertTrue("NW " + northWest, northWest > -90 && northWest < 0);

        // due east; the turn is wrapped into -180..180
        assertEquals(100, BearingCalculator.calculateRotation(here, at(51.0, 7.001), 350f));
        // 90 - 170 = -80 needs no wrapping.
        assertEquals(-80, BearingCalculator.calculateRotation(here, at(51.0, 7.001), 170f));
        // Due west is about 270; 270 - 10 = 260 is wrapped to -100.
        assertEquals(-100, BearingCalculator.calculateRotation(here, at(51.0, 6.999), 10f));
    }
}
