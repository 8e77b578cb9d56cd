/*
 * Immutable pair of north-east and south-west corners; create stores them as given, without
 * checking their order.
 */
package de.belsanex.busguide.core.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GeoBound {
    public static GeoBound create(GeoLocation northEast, GeoLocation southWest) {
        return new AutoValue_GeoBound(northEast, southWest);
    }

    public abstract GeoLocation northEast();

    public abstract GeoLocation southWest();
}
