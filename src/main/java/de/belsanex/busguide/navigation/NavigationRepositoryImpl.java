package de.belsanex.busguide.navigation;

import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.utils.ApacheUtils;

/**
 * In-memory holder of the active route. Route guidance changes the route it works on, so it gets
 * its own deep copy and the route as started stays untouched for getOriginalRoute().
 */
public class NavigationRepositoryImpl implements NavigationRepository {

    private Route route;
    private Route originalRoute;

    public NavigationRepositoryImpl() {
    }

    @Override
    public Route getRoute() {
        return route;
    }

    @Override
    public Route getOriginalRoute() {
        return originalRoute;
    }

    @Override
    public void startRoute(Route route) {
        this.originalRoute = route;
        this.route = ApacheUtils.clone(route);
    }

    @Override
    public void stopRoute() {
        route = null;
        originalRoute = null;
    }
}
