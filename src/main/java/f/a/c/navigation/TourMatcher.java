/*
 * Snaps a position onto a tour made of edges and returns the nearest point, tagged with the tour
 * location or edge it lies on. Each edge is projected in plain lon/lat space, and only candidates
 * inside a distance window around the best one are kept. When a previous match is given,
 * candidates are re-ranked by their distance plus a penalty for how far their remaining on-track
 * distance differs from the previous one, which favours staying near the last position along the
 * route; otherwise the nearest candidate wins.
 */
package f.a.c.navigation;

import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationEdge;
import de.belsanex.navigation.beans.NavigationTour;
import de.belsanex.navigation.beans.TrackPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TourMatcher {

    private static double distanceBetween(TrackPoint a, TrackPoint b) {
        return a.distanceTo(b);
    }

    /**
     * Squared distance in degrees, not real distance; it only serves as the projection denominator
     * and the zero-length test, while candidate distances come from distanceTo.
     */
    private static double coordinateDistanceSquared(TrackPoint a, TrackPoint b) {
        return square(a.getLon() - b.getLon()) + square(a.getLat() - b.getLat());
    }

    /****
     * Matches location to NavigationTour
     * @param location the position to match
     * @param tour the tour to match against
     * @param pathComparisonMatchedLocation previous match used to prefer candidates along the track, or null
     * @return matched location on tour
     */
    public static MatchedLocation matchLocationToTour(TrackPoint location, NavigationTour tour, MatchedLocation pathComparisonMatchedLocation) {
        // With no position or no edges there is nothing to match, so null is returned.
        if (location == null || tour == null || tour.tourEdgeArray == null || tour.tourEdgeArray.size() == 0)
            return null;

        List<MatchedLocation> matchedLocations = new ArrayList<>();

        // Both start unbounded, so the first candidate is always accepted and sets the window.
        double threshold = Double.MAX_VALUE;
        double minDistance = Double.MAX_VALUE;

        for (int i = 0; i < tour.tourEdgeArray.size(); i++) {
            NavigationEdge navigationEdge = tour.tourEdgeArray.get(i);

            TrackPoint a = navigationEdge.locationA;
            TrackPoint b = navigationEdge.locationB;

            double lengthSquared = coordinateDistanceSquared(a, b);

            MatchedLocation matchedLocation = null;

            // A zero-length edge cannot be projected onto, so vertex A is the candidate,
            // identified by location index i and no edge index.
            if (lengthSquared == 0.0) {
                matchedLocation = new MatchedLocation();
                matchedLocation.location = a;
                matchedLocation.distance = distanceBetween(location, a);
                matchedLocation.tourLocationIndex = i;
                matchedLocation.tourEdgeIndex = -1;
            } else {
                // Projection parameter of the position onto line AB, 0 at A and 1 at B. Example: A
                // = (lat 0, lon 0), B = (0, 2), position (1, 1) gives t = (1*2 + 1*0) / 4 = 0.5,
                // the edge's midpoint.
                double t = (((location.getLon() - a.getLon()) * (b.getLon() - a.getLon())) + ((location.getLat() - a.getLat()) * (b.getLat() - a.getLat()))) / lengthSquared;
                // The foot point lies before A, so vertex A is the nearest point of this edge.
                if (t < 0.0) {
                    matchedLocation = new MatchedLocation();
                    matchedLocation.location = a;
                    matchedLocation.distance = distanceBetween(location, a);
                    matchedLocation.tourLocationIndex = i;
                    matchedLocation.tourEdgeIndex = -1;
                } else if (t > 1.0) {
                    // Past B only the final edge yields a candidate, vertex B as location index i
                    // + 1; for other edges matchedLocation stays null and the edge adds nothing.
                    if (i == tour.tourEdgeArray.size() - 1) {
                        matchedLocation = new MatchedLocation();
                        matchedLocation.location = b;
                        matchedLocation.distance = distanceBetween(location, b);
                        matchedLocation.tourLocationIndex = i + 1;
                        matchedLocation.tourEdgeIndex = -1;
                    }
                } else {
                    // The foot point lies inside the edge, so it is interpolated and identified by
                    // edge index i instead of a location index.
                    matchedLocation = new MatchedLocation();
                    matchedLocation.location = new TrackPoint(
                            a.getLat() + t * (b.getLat() - a.getLat()),
                            a.getLon() + t * (b.getLon() - a.getLon()));
                    matchedLocation.distance = distanceBetween(location, matchedLocation.location);
                    matchedLocation.tourLocationIndex = -1;
                    matchedLocation.tourEdgeIndex = i;
                }
            }

            // Candidates outside the current window are skipped, as are null results from the t >
            // 1 case.
            if (matchedLocation != null && matchedLocation.distance <= threshold) {
                matchedLocations.add(matchedLocation);
                if (matchedLocation.distance < minDistance) {
                    minDistance = matchedLocation.distance;
                    // candidates farther than the threshold from the closest match are dropped
                    threshold = 50.0;
                    // Example: a best distance of 20 gives a window of 50, while a best of 120
                    // gives 170, so a kept candidate at 180 is removed below.
                    if (!(minDistance < 50.0)) {
                        threshold = 50.0 + minDistance;
                    }

                    // The window only changes when a new minimum is found, so earlier candidates
                    // are filtered again here.
                    Iterator<MatchedLocation> iterator = matchedLocations.iterator();

                    while (iterator.hasNext()) {
                        MatchedLocation loc = iterator.next();
                        if (loc.distance > threshold) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        // Each candidate's vagueness is its distance plus a penalty on the gap between its
        // remaining on-track distance and the previous match's.
        if (pathComparisonMatchedLocation != null) {
            double distanceOnTrack = tour.remainingDistanceOnTrack(pathComparisonMatchedLocation);

            for (int i = 0; i < matchedLocations.size(); i++) {
                MatchedLocation matchedLocation = matchedLocations.get(i);

                double distance      = matchedLocation.distance;
                double tourDistance  = tour.remainingDistanceOnTrack(matchedLocation);

                // Being further along than the previous match costs 0.3 per unit of gap, lagging
                // behind costs 0.5. Example: distance 10 with 1000 remaining before and 900 now
                // gives 10 + 0.3 * 100 = 40; with 1100 now it gives 10 + 0.5 * 100 = 60.
                if (tourDistance < distanceOnTrack) {
                    matchedLocation.vagueness = distance + 0.3 * (distanceOnTrack - tourDistance);
                } else {
                    matchedLocation.vagueness = distance + 0.5 * (tourDistance - distanceOnTrack);
                }
            }

            Collections.sort(matchedLocations, new Comparator<MatchedLocation>() {
                @Override
                public int compare(MatchedLocation a, MatchedLocation b) {
                    return Double.compare(a.vagueness, b.vagueness);
                }
            });

            // The list is not empty for finite distances: the last edge always yields a candidate,
            // and it is rejected only when an earlier candidate has already set the window.
            return matchedLocations.get(0);
        } else {
            // Without a previous match the candidate with the smallest distance is returned.
            Collections.sort(matchedLocations, new Comparator<MatchedLocation>() {
                @Override
                public int compare(MatchedLocation a, MatchedLocation b) {
                    return Double.compare(a.distance, b.distance);
                }
            });

            return matchedLocations.get(0);
        }
    }

    private static double square(double a) {
        return a * a;
    }
}
