/*
 * Declares the operations on the trip being edited and on stored trips. Each setter returns a
 * Maybe with the updated Trip, and the saveTrip variants persist a trip. getTrip streams the
 * current trip, and getTrips streams a pair of trip lists.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.support.v4.util.Pair;

import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.model.TripDate;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface TripRepository {
    Maybe<Trip> setTripDate(TripDate tripDate);

    Maybe<Trip> setDepartureStation(Station station);

    Maybe<Trip> addIntermediateStation();

    Maybe<Trip> setIntermediateStation(Station station);

    Maybe<Trip> deleteIntermediateStation();

    Maybe<Trip> setDestinationStation(Station station);

    Maybe<Trip> setDwellTime(int minutes);

    Maybe<Trip> saveTrip();

    Single<Trip> saveTrip(Trip trip);

    void removeTrip(Trip trip);

    Maybe<Trip> setReturnTrip();

    void insertMyDestination(Station station, String favoriteName);

    Single<Long> setFavorite(Trip item);

    Flowable<Trip> getTrip();

    /**
     * In TripRepositoryImpl the first list holds favorite trips and the second holds recent
     * non-favorite trips.
     */
    Flowable<Pair<List<Trip>, List<Trip>>> getTrips();
}
