/*
 * Declares how departures are loaded. getDepartures covers a stop at a given date and
 * getDepartureRoute covers the route of one of its departures, both as flowables of State.
 * getDepartureResponse gives the result of the most recent departure load as a Maybe.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Date;

public interface DepartureRepository {

    /**
     * The response of the last departure load.
     */
    Maybe<DepartureResponse> getDepartureResponse();

    Flowable<State<DepartureResponse>> getDepartures(Station station, Date date);

    Flowable<State<Route>> getDepartureRoute(Station station, Departure departure);
}
