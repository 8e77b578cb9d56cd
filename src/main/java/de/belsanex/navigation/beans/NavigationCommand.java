/*
 * A serializable maneuver paired with the tour point index where it applies; a new instance
 * defaults to Nothing.
 */
package de.belsanex.navigation.beans;

import f.a.c.maneuver.ManeuverType;

import java.io.Serializable;

public class NavigationCommand implements Serializable {
    private static final long serialVersionUID = 1;
    public ManeuverType command;
    public int tourLocationIndex;

    public NavigationCommand() {
        this.command = ManeuverType.Nothing;
    }
}
