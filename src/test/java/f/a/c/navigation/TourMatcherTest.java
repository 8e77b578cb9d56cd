/*
 * Checks TourMatcher.matchLocationToTour on a four-point U-shaped tour. A free point is projected
 * onto the nearest edge, and points beyond either end snap to that end point. A previous match
 * decides between two legs at nearly equal distance. A null location or a one-point tour gives
 * null.
 */
package f.a.c.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationTour;
import de.belsanex.navigation.beans.TrackPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TourMatcherTest {

    // there and back: A -> B north, B -> C a few metres east, C -> D south again
    private static final TrackPoint A = new TrackPoint(51.000, 7.000);
    private static final TrackPoint B = new TrackPoint(51.002, 7.000);
    private static final TrackPoint C = new TrackPoint(51.002, 7.0002);
    private static final TrackPoint D = new TrackPoint(51.000, 7.0002);

    private static NavigationTour uTour() {
        return new NavigationTour("U", new ArrayList<>(Arrays.asList(A, B, C, D)));
    }

    @Test
    public void matchesOntoTheNearestEdgeOrEndPoint() {
        NavigationTour tour = uTour();

        // between the two long legs, slightly nearer to the way out
        MatchedLocation inside = TourMatcher.matchLocationToTour(new TrackPoint(51.001, 7.00009), tour, null);
        assertEquals(0, inside.tourEdgeIndex);
        // -1 marks a match inside an edge rather than on one of the tour points, unlike the
        // end-point cases below.
        assertEquals(-1, inside.tourLocationIndex);
        assertEquals(51.001, inside.location.getLat(), 1e-9);
        assertEquals(7.000, inside.location.getLon(), 1e-9);
        assertEquals(inside.location.distanceTo(new TrackPoint(51.001, 7.00009)), inside.distance, 1e-6);

        // before the start: the first point
        MatchedLocation before = TourMatcher.matchLocationToTour(new TrackPoint(50.999, 6.9999), tour, null);
        // The point lies south-west of A, so its projection onto leg A-B falls before A and is
        // clamped to point 0.
        assertTrue(before.isTourLocation());
        assertEquals(0, before.tourLocationIndex);

        // past the end of the last edge: the last point
        MatchedLocation after = TourMatcher.matchLocationToTour(new TrackPoint(50.999, 7.0002), tour, null);
        assertTrue(after.isTourLocation());
        assertEquals(3, after.tourLocationIndex);
        // D is the last point, so no distance remains on the track.
        assertEquals(0.0, tour.remainingDistanceOnTrack(after), 0);
    }

    @Test
    public void previousMatchKeepsTheTravellerOnTheLegHeIsOn() {
        NavigationTour tour = uTour();
        TrackPoint between = new TrackPoint(51.001, 7.00009);

        // already on the way back, near D
        MatchedLocation previous = TourMatcher.matchLocationToTour(new TrackPoint(51.0005, 7.0002), tour, null);
        assertEquals(2, previous.tourEdgeIndex);

        // Without a previous match this point goes to edge 0, as in the test above. With the
        // previous match on edge 2 it stays on the way back, although leg A-B is nearer.
        MatchedLocation matched = TourMatcher.matchLocationToTour(between, tour, previous);
        assertEquals(2, matched.tourEdgeIndex);
    }

    @Test
    public void noMatchWithoutLocationOrEdges() {
        assertNull(TourMatcher.matchLocationToTour(null, uTour(), null));
        NavigationTour single = new NavigationTour("one", new ArrayList<>(Collections.singletonList(A)));
        // A single point forms no edge to project onto, so even that very point gives no match.
        assertNull(TourMatcher.matchLocationToTour(A, single, null));
    }
}
