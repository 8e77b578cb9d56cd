package de.belsanex.busguide.routeselection.model;

import java.io.Serializable;

/**
 * One ticket of a fare network that fits a route: its name, the network, the price levels and
 * prices for adults and children in euro, and an optional link to more about it.
 */
public class RouteFare implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String net;
    private String category;
    private String unitsAdult;
    private String unitsChild;
    private double fareAdult;
    private double fareChild;
    private Link link;

    public String getName() {
        return name;
    }

    public String getNet() {
        return net;
    }

    /**
     * The ticket category the fare list filters by, e.g. "Einzelticket".
     */
    public String getCategory() {
        return category;
    }

    public String getUnitsAdult() {
        return unitsAdult;
    }

    public String getUnitsChild() {
        return unitsChild;
    }

    public double getFareAdult() {
        return fareAdult;
    }

    public double getFareChild() {
        return fareChild;
    }

    public Link getLink() {
        return link;
    }
}
