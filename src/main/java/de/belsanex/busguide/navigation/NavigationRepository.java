package de.belsanex.busguide.navigation;

import de.belsanex.busguide.routeselection.model.Route;

/**
 * Holds the route that is being followed.
 */
public interface NavigationRepository {

    /**
     * The route that route guidance works on; it may be changed while the route runs (e.g. a
     * walkway leg put in front). Null when no route is active.
     */
    Route getRoute();

    /**
     * The route as it was when it was started. Null when no route is active.
     */
    Route getOriginalRoute();

    void startRoute(Route route);

    void stopRoute();
}
