/*
 * Holds a latitude/longitude pair, boxed from the constructor's primitive doubles so both getters
 * return non-null values after construction; Serializable allows Java serialization.
 */
package de.belsanex.bearing.i;

import java.io.Serializable;

public class GeoPoint implements Serializable {
    private final Double latitude;
    private final Double longitude;
    private String title;


    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }
}
