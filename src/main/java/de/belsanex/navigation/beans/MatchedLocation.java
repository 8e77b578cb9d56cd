package de.belsanex.navigation.beans;

import java.io.Serializable;

/**
 * A position matched onto a tour: either a tour point (tourLocationIndex set, tourEdgeIndex -1) or a
 * point inside an edge (tourEdgeIndex set, tourLocationIndex -1).
 */
public class MatchedLocation implements Serializable {
    private static final long serialVersionUID = 1;
    public TrackPoint location;
    public double distance;
    public int tourLocationIndex;
    public int tourEdgeIndex;
    public double vagueness;

    public boolean isTourLocation() {
        return this.tourLocationIndex >= 0;
    }
}
