/*
 * Contract for the route search: a request is set, routes are loaded into an observable state
 * stream, and follow-up or repeated loads are started from it. It also holds one selected route
 * and looks up bus rides.
 */
package de.belsanex.busguide.routeselection.route;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteDateMap;

import io.reactivex.Flowable;

public interface RouteRepository {

    void setRequest(RouteRequest routeRequest);

    RouteRequest getRouteRequest();

    Flowable<State<RouteDateMap>> routes();

    void selectRoute(Route route);

    Route route();

    void loadRoutes();

    void loadRoutes(boolean later);

    void reload();

    Flowable<State<Route>> getBusRide(Bus bus);
}
