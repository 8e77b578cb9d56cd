/*
 * Serializable fare record with a name, a normal price and a combined price. The package-private
 * fields can be set by code in this package; outside it they are read through the getters.
 */
package de.belsanex.busguide.routeselection.model;

import java.io.Serializable;

public class DasDiesFare implements Serializable {

    double combiPrice;
    String name;
    double normalPrice;

    public double getCombiPrice() {
        return combiPrice;
    }

    public String getName() {
        return name;
    }

    public double getNormalPrice() {
        return normalPrice;
    }
}
