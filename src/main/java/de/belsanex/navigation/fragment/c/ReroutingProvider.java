package de.belsanex.navigation.fragment.c;

import android.location.Location;

import de.belsanex.navigation.beans.TrackPoint;

import java.util.ArrayList;

/**
 * Supplies a replacement track once the user leaves the planned route.
 */
public interface ReroutingProvider {
	/**
	 * Provide rerouting track
	 *
	 * @param location of position that is off the original track
	 * @return trackpoints of rerouting track
	 */
	ArrayList<TrackPoint> getReroutingTrackPoints(Location location);
}
