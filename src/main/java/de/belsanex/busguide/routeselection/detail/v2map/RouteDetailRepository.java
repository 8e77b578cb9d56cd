package de.belsanex.busguide.routeselection.detail.v2map;

import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The routes of the shown result list, and the route and leg the user is looking at in detail.
 */
public interface RouteDetailRepository {

    /**
     * The leg last shown, or null before any.
     */
    PartialRoute currentPartialRoute();

    /**
     * The route last shown, or null before any.
     */
    Route currentRoute();

    /**
     * The route at the index of the loaded list, again with each new list.
     */
    Flowable<Route> route(int index);

    /**
     * All routes of the loaded result, flat, in list order.
     */
    Flowable<List<Route>> routes();

    Flowable<Route> route();

    Flowable<PartialRoute> partialRoute();

    void showRoute(Route route);

    void showPartialRoute(PartialRoute route);
}
