/*
 * Holds the two final end points of one segment, which only the constructor sets.
 */
package de.belsanex.navigation.beans;

import java.io.Serializable;

/**
 * The straight segment between two consecutive tour points.
 */
public class NavigationEdge implements Serializable {
    private static final long serialVersionUID = 1;
    public final TrackPoint locationA;
    public final TrackPoint locationB;

    public NavigationEdge(TrackPoint locationA, TrackPoint locationB) {
        this.locationA = locationA;
        this.locationB = locationB;
    }
}
