package de.belsanex.busguide.routeselection.model;

import java.io.Serializable;

/**
 * A rental-bike fare: its name and its normal price in euro. It has no setters.
 */
public class Fare implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private double normalPrice;

    public String getName() {
        return name;
    }

    public double getNormalPrice() {
        return normalPrice;
    }
}
