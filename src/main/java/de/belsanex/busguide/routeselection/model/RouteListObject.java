/*
 * Pairs one day's title with its connections. Both fields are final and are set only in the
 * constructor, and the list is kept as passed, so later changes the caller makes to it show
 * through getRoutes.
 */
package de.belsanex.busguide.routeselection.model;

import java.io.Serializable;
import java.util.List;

/**
 * The connections of one day, under the day's title.
 */
public class RouteListObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String dateString;
    private final List<Route> routes;

    public RouteListObject(String dateString, List<Route> routes) {
        this.dateString = dateString;
        this.routes = routes;
    }

    public String getDateString() {
        return dateString;
    }

    public List<Route> getRoutes() {
        return routes;
    }
}
