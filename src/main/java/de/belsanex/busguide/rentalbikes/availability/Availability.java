/*
 * Holds one availability entry, a name with its available count, readable through getters and
 * serializable.
 */
package de.belsanex.busguide.rentalbikes.availability;

import java.io.Serializable;

public class Availability implements Serializable {

    private int available;
    private String name;

    public int getAvailable() {
        return available;
    }

    public String getName() {
        return name;
    }

}
