package de.belsanex.busguide.departure;

import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.model.Route;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One departure of a line at a stop, as the routing server sends it. departureDate is the
 * timetable time, expectedDepartureDate the forecast (null without real-time data), and
 * realDepartureDate the time to show and sort by.
 */
public class Departure implements Serializable {

    private Date departureDate;
    private Date expectedDepartureDate;
    private Date realDepartureDate;
    private String destination;
    private String destinationID;
    private String shortName;
    private int type;
    private String platform;
    private List<Warning> warnings;
    private Route route;

    public Date getDepartureDate() {
        return departureDate;
    }

    public Date getExpectedDepartureDate() {
        return expectedDepartureDate;
    }

    public Date getRealDepartureDate() {
        return realDepartureDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationID() {
        return destinationID;
    }

    /**
     * The line's short name, such as "4".
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * The transportation type (TransportType value).
     */
    public int getType() {
        return type;
    }

    public String getPlatform() {
        return platform;
    }

    public List<Warning> getWarnings() {
        return warnings;
    }

    /**
     * The trip this departure belongs to, with its stops.
     */
    public Route getRoute() {
        return route;
    }
}
