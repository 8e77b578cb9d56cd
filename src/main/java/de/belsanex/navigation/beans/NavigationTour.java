/*
 * Turns an ordered list of track points into a tour that can be followed. Construction derives the
 * edges between consecutive points, then each edge's length, then one maneuver per point from the
 * turn angle between edges. calculateOrientationForLocation must run before the query methods,
 * since it stores the raw position and the TourMatcher result they read. Most of those methods use
 * matchedLocation() without a null check. Remaining and upcoming distances are sums of the
 * precomputed edge lengths from the matched index onward.
 */
package de.belsanex.navigation.beans;

import f.a.c.maneuver.ManeuverType;
import f.a.c.navigation.TourMatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavigationTour implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Null until the first calculateOrientationForLocation call; afterwards it is handed back to
     * TourMatcher as the previous match.
     */
    private MatchedLocation matchedLocation;
    /**
     * The raw, unmatched position from the last update, as opposed to the matched position held in
     * matchedLocation.
     */
    private TrackPoint location;
    public final String tourTitle;
    public final List<NavigationCommand> tourCommandArray;
    public final List<Double> tourDistanceArray;
    public final List<NavigationEdge> tourEdgeArray;
    public final List<TrackPoint> tourLocationArray;

    public NavigationTour(String tourTitle, List<TrackPoint> tourLocationArray) {
        this.tourTitle = tourTitle;
        this.tourLocationArray = tourLocationArray;
        // The order matters: the distance list iterates the edges, and the command list sizes
        // itself from them.
        this.tourEdgeArray = createTourEdgeArray();
        this.tourDistanceArray = createTourDistanceArray();
        this.tourCommandArray = createTourCommandArray();
    }

    /**
     * Each coordinate entry is read as [longitude, latitude] and swapped, so [13.4, 52.5] becomes
     * TrackPoint(52.5, 13.4). A missing "coordinates" key or a malformed entry makes org.json
     * throw.
     */
    public static ArrayList<TrackPoint> tourLocationArrayFromJson(String json) throws Exception {
        JSONArray coordinates = new JSONObject(json).getJSONArray("coordinates");
        ArrayList<TrackPoint> tourNodes = new ArrayList<>(coordinates.length());
        for (int i = 0; i < coordinates.length(); i++) {
            JSONArray point = coordinates.getJSONArray(i);
            tourNodes.add(new TrackPoint(point.getDouble(1), point.getDouble(0)));
        }
        return tourNodes;
    }

    /**
     * n points give n-1 edges, edge i running from point i to point i+1. A single point yields no
     * edges, and a null or empty list yields an empty list.
     */
    private List<NavigationEdge> createTourEdgeArray() {
        List<TrackPoint> list = this.tourLocationArray;
        if (list == null || list.size() < 1) {
            return new ArrayList<>();
        }
        ArrayList<NavigationEdge> edgeArray = new ArrayList<>(this.tourLocationArray.size() - 1);
        for (int i = 0; i < this.tourLocationArray.size() - 1; i++) {
            edgeArray.add(new NavigationEdge(this.tourLocationArray.get(i), this.tourLocationArray.get(i + 1)));
        }
        return edgeArray;
    }

    /**
     * Entry i holds the length of edge i in metres, so the list indexes line up with
     * tourEdgeArray.
     */
    private List<Double> createTourDistanceArray() {
        ArrayList<Double> distanceArray = new ArrayList<>();
        for (NavigationEdge edge : this.tourEdgeArray) {
            distanceArray.add(edge.locationA.distanceTo(edge.locationB));
        }
        return distanceArray;
    }

    /**
     * Yields StraightAhead at index 0, one command for each interior point i (1 to edges-1), then
     * DestinationReached at the last point. For n >= 2 points that gives n commands, with command
     * i at tourLocationIndex i.
     */
    private List<NavigationCommand> createTourCommandArray() {
        ManeuverType maneuverType;
        ArrayList<NavigationCommand> commandArray = new ArrayList<>(this.tourEdgeArray.size());
        NavigationCommand firstCommand = new NavigationCommand();
        firstCommand.command = ManeuverType.StraightAhead;
        firstCommand.tourLocationIndex = 0;
        commandArray.add(firstCommand);
        for (int i = 1; i < this.tourEdgeArray.size(); i++) {
            double angle = angleBetweenEdges(this.tourEdgeArray.get(i - 1), this.tourEdgeArray.get(i));
            NavigationCommand command = new NavigationCommand();
            command.tourLocationIndex = i;
            // A positive angle is a clockwise, i.e. right, turn. Above 60° is a full turn, above
            // 30° up to 60° a half turn, and within ±30° counts as straight. A turn of exactly 60°
            // is therefore a half turn.
            if (angle > 60.0d) {
                maneuverType = ManeuverType.TurnRight;
            } else if (angle > 30.0d) {
                maneuverType = ManeuverType.TurnRightHalf;
            } else if (angle < -60.0d) {
                maneuverType = ManeuverType.TurnLeft;
            } else if (angle < -30.0d) {
                maneuverType = ManeuverType.TurnLeftHalf;
            } else {
                maneuverType = ManeuverType.StraightAhead;
            }
            command.command = maneuverType;
            commandArray.add(command);
        }
        NavigationCommand lastCommand = new NavigationCommand();
        lastCommand.command = ManeuverType.DestinationReached;
        lastCommand.tourLocationIndex = this.tourLocationArray.size() - 1;
        commandArray.add(lastCommand);
        return commandArray;
    }

    /**
     * Headings come from atan2(dLon, dLat), measured from north toward east on raw degree
     * differences with no latitude scaling. The difference is wrapped into [-π, π] and converted
     * to degrees by 180/π. Going north then east gives 0 then π/2, so the result is +90.
     */
    private double angleBetweenEdges(NavigationEdge edge1, NavigationEdge edge2) {
        double dx1 = edge1.locationB.getLat() - edge1.locationA.getLat();
        double dy1 = edge1.locationB.getLon() - edge1.locationA.getLon();
        double dx2 = edge2.locationB.getLat() - edge2.locationA.getLat();
        double dy2 = edge2.locationB.getLon() - edge2.locationA.getLon();
        double theta1 = Math.atan2(dy1, dx1);
        double theta2 = Math.atan2(dy2, dx2);
        double angle = theta2 - theta1;
        // Wrapping picks the shorter way round: 170° followed by -170° first gives -340°, which
        // becomes +20°.
        if (angle > Math.PI) {
            angle -= 2 * Math.PI;
        }
        if (angle < -Math.PI) {
            angle += 2 * Math.PI;
        }
        return 57.29577951308232d * angle;
    }

    /**
     * Computes device heading minus target bearing, wrapped into [0, 360). For example, bearing
     * 350 with device heading 10 gives -340, then 20. A single wrap is enough only when both
     * inputs lie in [0, 360).
     */
    private double createAzimuthBetweenHeadings(double calculatedHeading, double deviceHeading) {
        double finalAzimuth = deviceHeading - calculatedHeading;
        if (finalAzimuth < 0.0d) {
            return finalAzimuth + 360.0d;
        }
        if (finalAzimuth >= 360.0d) {
            return finalAzimuth - 360.0d;
        }
        return finalAzimuth;
    }

    /**
     * From tour point k, sums the lengths of edges k to the end. With lengths [100, 200, 300] and
     * k = 1 this gives 500.
     */
    private double remainingDistanceFromLocation(MatchedLocation matched) {
        double remainingDistance = 0.0d;
        for (int i = matched.tourLocationIndex; i < this.tourDistanceArray.size(); i++) {
            remainingDistance += this.tourDistanceArray.get(i);
        }
        return remainingDistance;
    }

    /**
     * Measures from the matched position to the end of edge j, then adds every later edge. With
     * lengths [100, 200, 300], 40 m left on edge 0 gives 40 + 200 + 300 = 540.
     */
    private double remainingDistanceFromEdge(MatchedLocation matched) {
        double remainingDistance = this.tourEdgeArray.get(matched.tourEdgeIndex).locationB.distanceTo(matched.location);
        for (int i = matched.tourEdgeIndex + 1; i < this.tourDistanceArray.size(); i++) {
            remainingDistance += this.tourDistanceArray.get(i);
        }
        return remainingDistance;
    }

    public double remainingDistanceOnTrack(MatchedLocation matched) {
        if (matched.isTourLocation()) {
            return remainingDistanceFromLocation(matched);
        }
        return remainingDistanceFromEdge(matched);
    }

    /**
     * Uses the bearing from the raw position to the matched position, i.e. the direction back onto
     * the track. It returns 0 before any match exists.
     */
    public double bearingToTrackWithHeading(double heading) {
        if (matchedLocation() != null) {
            return createAzimuthBetweenHeadings(this.location.bearingTo(matchedLocation().location), heading);
        }
        return 0.0d;
    }

    /**
     * On a tour point the target is the next point, but it returns 0 once that next point would be
     * the last one. On an edge the target is the edge's end point. Bearings here start from the
     * matched position, not the raw one.
     */
    public double bearingToWaypointWithHeading(double heading) {
        TrackPoint waypoint;
        if (matchedLocation().isTourLocation()) {
            int nextIdx = matchedLocation().tourLocationIndex + 1;
            if (nextIdx >= this.tourLocationArray.size() - 1) {
                return 0.0d;
            }
            waypoint = this.tourLocationArray.get(nextIdx);
        } else {
            waypoint = this.tourEdgeArray.get(matchedLocation().tourEdgeIndex).locationB;
        }
        return createAzimuthBetweenHeadings(matchedLocation().location.bearingTo(waypoint), heading);
    }

    public MatchedLocation matchedLocation() {
        return this.matchedLocation;
    }

    /**
     * The previous match, null on the first call, is passed to TourMatcher along with this tour.
     */
    public void calculateOrientationForLocation(TrackPoint locationBean) {
        this.location = locationBean;
        this.matchedLocation = TourMatcher.matchLocationToTour(locationBean, this, this.matchedLocation);
    }

    /**
     * Returns 0 before the first match.
     */
    public double distanceFromTrack() {
        MatchedLocation currentMatch = matchedLocation();
        if (currentMatch != null) {
            return currentMatch.distance;
        }
        return 0.0d;
    }

    /**
     * Measures from the matched position to the point after tourLocationIndex; at the final point
     * it returns 0.
     */
    public double distanceToWaypointFromLocation() {
        if (matchedLocation().tourLocationIndex < this.tourLocationArray.size() - 1) {
            return this.tourLocationArray.get(matchedLocation().tourLocationIndex + 1).distanceTo(matchedLocation().location);
        }
        return 0.0d;
    }

    /**
     * Guarded by tourLocationIndex like the method above, but it measures to the end point of the
     * matched edge.
     */
    public double distanceToWaypointFromEdge() {
        if (matchedLocation().tourLocationIndex < this.tourLocationArray.size() - 1) {
            return this.tourEdgeArray.get(matchedLocation().tourEdgeIndex).locationB.distanceTo(matchedLocation().location);
        }
        return 0.0d;
    }

    /**
     * Point idx+1 is both the next point and the end of edge idx. Edges idx+1 up to
     * command.tourLocationIndex-1 are then added. With lengths [100, 200, 300], 40 m left on edge
     * 0 and a command at index 3, the result is 40 + 200 + 300 = 540. Past the last point it falls
     * back to the raw position's distance to the destination.
     */
    public double distanceToCommand(NavigationCommand command) {
        double distance;
        int idx = matchedLocation().isTourLocation() ? matchedLocation().tourLocationIndex : matchedLocation().tourEdgeIndex;
        if (idx + 1 < this.tourLocationArray.size()) {
            distance = this.tourLocationArray.get(idx + 1).distanceTo(matchedLocation().location);
        } else {
            TrackPoint destination = this.tourLocationArray.get(this.tourLocationArray.size() - 1);
            distance = destination.distanceTo(this.location);
        }
        for (int i = idx + 1; i < command.tourLocationIndex; i++) {
            distance += this.tourDistanceArray.get(i);
        }
        return distance;
    }

    /**
     * The command at the current point or edge index is the reference. For example, current
     * TurnRightHalf followed by StraightAhead, TurnRightHalf and TurnLeft returns TurnLeft. If the
     * scan never stops early, the last command examined is returned; when idx is already the last
     * index, the current command is returned.
     */
    public NavigationCommand nextNavigationCommand() {
        int idx = matchedLocation().isTourLocation() ? matchedLocation().tourLocationIndex : matchedLocation().tourEdgeIndex;
        NavigationCommand currentCommand = this.tourCommandArray.get(idx);
        NavigationCommand navigationCommand = currentCommand == null ? new NavigationCommand() : currentCommand;
        // Skips straight segments and repeats of the current maneuver, except repeated full turns
        for (int i = idx + 1; i < this.tourCommandArray.size(); i++) {
            navigationCommand = this.tourCommandArray.get(i);
            ManeuverType maneuverType = navigationCommand.command;
            if (maneuverType == ManeuverType.StraightAhead) {
                continue;
            }
            if (currentCommand.command == ManeuverType.TurnRight && maneuverType == ManeuverType.TurnRight) {
                return navigationCommand;
            }
            // && binds before ||, so this stops on a repeated full left turn or on any maneuver
            // differing from the current one. A repeat of any other current maneuver keeps the
            // scan going.
            if (currentCommand.command == ManeuverType.TurnLeft && maneuverType == ManeuverType.TurnLeft || maneuverType != currentCommand.command) {
                break;
            }
        }
        return navigationCommand;
    }

    /**
     * A negative tourLocationIndex makes the edge index the starting point. subList excludes
     * endIdx, so with five points and idx 2 the copy holds points 2 and 3 only. It returns null
     * when the index is out of range.
     */
    public ArrayList<TrackPoint> getTourFrom(MatchedLocation matched) {
        int idx = matched.tourLocationIndex;
        if (idx < 0) {
            idx = matched.tourEdgeIndex;
        }
        int endIdx = this.tourLocationArray.size() - 1;
        if (idx < 0 || idx > endIdx) {
            return null;
        }
        return new ArrayList<>(this.tourLocationArray.subList(idx, endIdx));
    }
}
