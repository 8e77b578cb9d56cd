/*
 * Contract for loading availability for a map station and for the stations attached to it, as
 * reactive streams.
 */
package de.belsanex.busguide.map.availability;

import de.belsanex.busguide.map.mapobjects.MapObject;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface AvailabilityRepository {

  Flowable<List<MapObject>> getAttachedStations(MapObject station);

  Maybe<AvailabilityResponse> getAvailability(MapObject station);

}
