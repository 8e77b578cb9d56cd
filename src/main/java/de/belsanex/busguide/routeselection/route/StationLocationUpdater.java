/*
 * Maps each location to the same station Optional after writing that location's latitude and
 * longitude into the wrapped station, so it changes the shared station object in place.
 */
package de.belsanex.busguide.routeselection.route;

import android.location.Location;

import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.functions.Function;

import solid.optional.Optional;

/**
 * Writes the coordinates of the emitted location into the wrapped station.
 */
public final class StationLocationUpdater implements Function<Location, Optional<Station>> {

    private final Optional<Station> station;

    public StationLocationUpdater(Optional<Station> stationOptional) {
        station = stationOptional;
    }

    @Override
    public final Optional<Station> apply(Location it) {
        // get needs a present Optional; RouteRepositoryImpl builds this only for a present
        // station.
        station.get().setLatitude(it.getLatitude());
        station.get().setLongitude(it.getLongitude());
        return station;
    }
}
