package de.belsanex.busguide.routeselection.model;

import java.util.List;

/**
 * A route search answer with its connections also grouped by day, each group titled ("Heute",
 * "Morgen", "dd.MM.yyyy").
 */
public class RouteDateMap extends RoutesRequest {

    private static final long serialVersionUID = 1L;

    private List<RouteListObject> list;

    public List<RouteListObject> getList() {
        return list;
    }

    public void setList(List<RouteListObject> list) {
        this.list = list;
    }
}
