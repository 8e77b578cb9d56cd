/*
 * Tests NavigationTour on a six-point track that turns right, left and half right and then runs
 * straight. It covers parsing GeoJSON coordinates, deriving one command per point, matching a
 * position onto an edge, and the distances and next command that follow from that match. The tests
 * call calculateOrientationForLocation first and read the match and values derived from it
 * afterwards.
 */
package de.belsanex.navigation.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import f.a.c.maneuver.ManeuverType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NavigationTourTest {

    // north, east (right turn), north (left turn), north-east (half right), north-east (straight)
    private static final TrackPoint P0 = new TrackPoint(51.000, 7.000);
    private static final TrackPoint P1 = new TrackPoint(51.001, 7.000);
    private static final TrackPoint P2 = new TrackPoint(51.001, 7.001);
    private static final TrackPoint P3 = new TrackPoint(51.002, 7.001);
    /**
     * P3 to P4 and P4 to P5 both step +0.001 in latitude and longitude, so the command at P4 is
     * straight ahead.
     */
    private static final TrackPoint P4 = new TrackPoint(51.003, 7.002);
    private static final TrackPoint P5 = new TrackPoint(51.004, 7.003);

    /**
     * A fresh tour per test, since matching a location changes what the tour reports afterwards.
     */
    private static NavigationTour tour() {
        return new NavigationTour("Walkway", new ArrayList<>(Arrays.asList(P0, P1, P2, P3, P4, P5)));
    }

    @Test
    public void readsCoordinatesAsLongitudeLatitudePairs() throws Exception {
        // GeoJSON puts longitude first: [7.1,51.2] must give latitude 51.2 and longitude 7.1.
        ArrayList<TrackPoint> points = NavigationTour.tourLocationArrayFromJson(
                "{\"type\":\"LineString\",\"coordinates\":[[7.1,51.2],[7.2,51.3]]}");

        assertEquals(2, points.size());
        assertEquals(51.2, points.get(0).getLat(), 0);
        assertEquals(7.1, points.get(0).getLon(), 0);
        assertEquals(51.3, points.get(1).getLat(), 0);
    }

    @Test
    public void commandsFollowTheTurnsOfTheTrack() {
        List<NavigationCommand> commands = tour().tourCommandArray;

        // Six points give six commands. The first is straight ahead and the last is the
        // destination.
        assertEquals(6, commands.size());
        ManeuverType[] expected = {ManeuverType.StraightAhead, ManeuverType.TurnRight, ManeuverType.TurnLeft,
                ManeuverType.TurnRightHalf, ManeuverType.StraightAhead, ManeuverType.DestinationReached};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("command " + i, expected[i], commands.get(i).command);
            // Each command points back at the track point it was derived from, by index.
            assertEquals(i, commands.get(i).tourLocationIndex);
        }
    }

    @Test
    public void distancesAndNextCommandFromAMatchInsideTheFirstEdge() {
        NavigationTour tour = tour();
        // 0.0005 degrees north and 0.0001 east puts the position beside the middle of the first
        // edge.
        tour.calculateOrientationForLocation(new TrackPoint(51.0005, 7.0001));

        MatchedLocation matched = tour.matchedLocation();
        assertFalse(matched.isTourLocation());
        assertEquals(0, matched.tourEdgeIndex);

        // the rest of the first edge plus every later edge
        double rest = P1.distanceTo(matched.location);
        // What is left of edge P0 to P1 from the matched point, plus the four whole edges after
        // it.
        double expectedRemaining = rest + P1.distanceTo(P2) + P2.distanceTo(P3) + P3.distanceTo(P4) + P4.distanceTo(P5);
        assertEquals(expectedRemaining, tour.remainingDistanceOnTrack(matched), 0.001);

        // the next command is the right turn at P1; the left turn at P2 lies one edge further
        NavigationCommand next = tour.nextNavigationCommand();
        // The very object from the command list is returned, not a copy.
        assertSame(tour.tourCommandArray.get(1), next);
        assertEquals(rest, tour.distanceToCommand(next), 0.001);
        // The command at P2 is one edge further, so its distance adds the length of P1 to P2.
        assertEquals(rest + P1.distanceTo(P2), tour.distanceToCommand(tour.tourCommandArray.get(2)), 0.001);
    }

    @Test
    public void nextCommandSkipsStraightSegments() {
        NavigationTour tour = tour();
        // inside the edge P3 -> P4: the straight command at P4 is skipped, the destination follows
        tour.calculateOrientationForLocation(new TrackPoint(51.0025, 7.0015));

        // Edge 3 is the one from P3 to P4.
        assertEquals(3, tour.matchedLocation().tourEdgeIndex);
        // The command at P4 is straight ahead and is skipped, so the destination at P5 comes next.
        assertEquals(ManeuverType.DestinationReached, tour.nextNavigationCommand().command);
    }

    @Test
    public void tourFromAMatchLeavesOutTheDestination() {
        NavigationTour tour = tour();
        // A hand-built match that sits on point 1 with edge index -1.
        MatchedLocation matched = new MatchedLocation();
        matched.tourLocationIndex = 1;
        matched.tourEdgeIndex = -1;

        // Runs from P1 onward but stops at P4, leaving out the destination P5.
        assertEquals(Arrays.asList(P1, P2, P3, P4), tour.getTourFrom(matched));

        // Index 7 lies past the six points and yields null.
        matched.tourLocationIndex = 7;
        assertEquals(null, tour.getTourFrom(matched));
    }
}
