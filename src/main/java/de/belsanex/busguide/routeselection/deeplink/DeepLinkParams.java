/*
 * Carries a deep link's start and destination, each as a title with a latitude and a longitude,
 * plus a trip date, as an immutable serializable value. The constructor stores every argument as
 * given, with no checks, and the getters hand them back unchanged. toString prints them as "title
 * (lat, lng) -> title (lat, lng) date", with "null" wherever a part is missing.
 */
package de.belsanex.busguide.routeselection.deeplink;

import de.belsanex.busguide.routeselection.model.TripDate;

import java.io.Serializable;

/**
 * Start, destination and date of a "start/destination" deep link. Each coordinate and the date may
 * be null when the link lacks it or it does not parse.
 */
public class DeepLinkParams implements Serializable {

    /**
     * Reading a serialized instance needs this id to match. A non-null TripDate must itself be
     * serializable, or writing fails.
     */
    private static final long serialVersionUID = 1L;

    private final String startTitle;
    /**
     * The coordinates are boxed Doubles, so a missing or unparsable coordinate can be null rather
     * than 0, which would be a real position.
     */
    private final Double startLatitude;
    private final Double startLongitude;
    private final String destinationTitle;
    private final Double destinationLatitude;
    private final Double destinationLongitude;
    private final TripDate tripDate;

    public DeepLinkParams(String startTitle, Double startLatitude, Double startLongitude,
                          String destinationTitle, Double destinationLatitude, Double destinationLongitude,
                          TripDate tripDate) {
        this.startTitle = startTitle;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.destinationTitle = destinationTitle;
        this.destinationLatitude = destinationLatitude;
        this.destinationLongitude = destinationLongitude;
        this.tripDate = tripDate;
    }

    public String getStartTitle() {
        return startTitle;
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public String getDestinationTitle() {
        return destinationTitle;
    }

    public Double getDestinationLatitude() {
        return destinationLatitude;
    }

    public Double getDestinationLongitude() {
        return destinationLongitude;
    }

    public TripDate getTripDate() {
        return tripDate;
    }

    @Override
    public String toString() {
        // For a destination without coordinates and no date, this gives "DeepLinkParams{A (51.4,
        // 7.2) -> B (null, null) null}".
        return "DeepLinkParams{" + startTitle + " (" + startLatitude + ", " + startLongitude + ") -> "
                + destinationTitle + " (" + destinationLatitude + ", " + destinationLongitude + ") " + tripDate + "}";
    }
}
