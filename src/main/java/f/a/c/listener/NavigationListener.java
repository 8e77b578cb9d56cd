/*
 * Callback contract through which a navigation engine pushes updates to a listener: changes of
 * heading, distances to the track, waypoint and route end, the map-matched position, the next
 * command and the navigation state, plus one-off events such as rerouting or reaching the
 * destination.
 */
package f.a.c.listener;

import android.location.Location;

import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationCommand;
import de.belsanex.navigation.beans.TrackPoint;

import f.a.c.maneuver.NavigationState;

public interface NavigationListener {
    void onBearingChanged(double bearing);

    void onDestinationReached(Location location);

    void onDistanceToRouteEndChanged(double distanceOnRoute);

    void onDistanceToTrackChanged(double distanceOnTrack);

    void onDistanceToWaypointChanged(double distance);

    void onLinearDistanceToRouteEndChanged(double distance);

    void onMatchedLocationChanged(MatchedLocation matchedLocation);

    void onNextCommandChanged(NavigationCommand command);

    void onRerouting();

    void onStartStopFound(TrackPoint start, TrackPoint stop);

    void onStateChanged(NavigationState state);
}
