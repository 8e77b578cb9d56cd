package de.belsanex.busguide.routeselection.model;

import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.map.mapobjects.MapObject;
import de.belsanex.busguide.rentalbikes.availability.Availability;

import app.util.cache.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One connection of a route search: its legs in travel order, the summary the server computed
 * (times, changes, duration "HH:mm"), prices and warnings. Read from JSON with Gson.
 */
public class Route implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<PartialRoute> partialRoutes = new ArrayList<>();
    private List<Warning> warnings;

    private Date departureDate;
    private Date arrivalDate;
    private Date expectedDepartureDate;
    private Date expectedArrivalDate;

    private int changes;
    private String duration;

    /**
     * Price level of the public-transport part, e.g. "A".
     */
    private String unit;
    private String efaPS;
    private Double fareAdult;
    private Double fareChild;
    private List<RouteFare> fares;

    private Fare priceNextBike;
    private Fare priceDasDies;
    private List<Fare> faresNextBike;
    private List<DasDiesFare> faresDasDies;

    private MapObject carsharingInfo;
    private List<Availability> rentalBikeAvailabilities;

    public List<PartialRoute> getPartialRoutes() {
        return partialRoutes;
    }

    public void setPartialRoutes(List<PartialRoute> partialRoutes) {
        this.partialRoutes = partialRoutes;
    }

    public List<Warning> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    public int getChanges() {
        return changes;
    }

    /**
     * Travel time as the server formats it, "HH:mm".
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUnit() {
        return unit;
    }

    public String getEfaPS() {
        return efaPS;
    }

    /**
     * Whether the server priced the public-transport part of the route.
     */
    public boolean hasEfaPrice() {
        return fareAdult != null || fareChild != null;
    }

    /**
     * Price of a single ticket for an adult or a child in euro; 0 when unknown.
     */
    public double getFarePrice(boolean adult) {
        Double price = adult ? fareAdult : fareChild;
        return price == null ? 0 : price;
    }

    /**
     * All fares of the networks the route passes, for the fare list.
     */
    public List<RouteFare> getFares() {
        return fares;
    }

    public Fare getPriceNextBike() {
        return priceNextBike;
    }

    public Fare getPriceDasDies() {
        return priceDasDies;
    }

    public List<Fare> getFaresNextBike() {
        return faresNextBike;
    }

    public List<DasDiesFare> getFaresDasDies() {
        return faresDasDies;
    }

    public MapObject getCarsharingInfo() {
        return carsharingInfo;
    }

    public List<Availability> getRentalBikeAvailabilities() {
        return rentalBikeAvailabilities;
    }

    public void setRentalBikeAvailabilities(List<Availability> rentalBikeAvailabilities) {
        this.rentalBikeAvailabilities = rentalBikeAvailabilities;
    }

    private PartialRoute firstPartialRoute() {
        return CollectionUtils.isEmpty(partialRoutes) ? null : partialRoutes.get(0);
    }

    private PartialRoute lastPartialRoute() {
        return CollectionUtils.isEmpty(partialRoutes) ? null : partialRoutes.get(partialRoutes.size() - 1);
    }

    /**
     * First station of the first leg, or null without legs.
     */
    public Station getFirstStation() {
        PartialRoute partialRoute = firstPartialRoute();
        return partialRoute == null ? null : partialRoute.getFirstStation();
    }

    /**
     * Last station of the last leg, or null without legs.
     */
    public Station getLastStation() {
        PartialRoute partialRoute = lastPartialRoute();
        return partialRoute == null ? null : partialRoute.getLastStation();
    }

    /**
     * Where the ticket starts: the first station of the first leg by public transport (footpaths,
     * bikes, car sharing, taxi and waiting are skipped); null if there is none.
     */
    public Station getFirstStationForTicket() {
        if (partialRoutes == null) {
            return null;
        }
        for (PartialRoute partialRoute : partialRoutes) {
            if (isPublicTransport(partialRoute)) {
                return partialRoute.getFirstStation();
            }
        }
        return null;
    }

    /**
     * Where the ticket ends: the last station of the last leg by public transport; null if there is
     * none.
     */
    public Station getLastStationForTicket() {
        if (partialRoutes == null) {
            return null;
        }
        for (int i = partialRoutes.size() - 1; i >= 0; i--) {
            PartialRoute partialRoute = partialRoutes.get(i);
            if (isPublicTransport(partialRoute)) {
                return partialRoute.getLastStation();
            }
        }
        return null;
    }

    private static boolean isPublicTransport(PartialRoute partialRoute) {
        return partialRoute != null
                && !partialRoute.isWalkwayOrInterchange()
                && !partialRoute.isBike()
                && !partialRoute.isCarSharing()
                && !partialRoute.isTaxi()
                && partialRoute.getType() != TransportType.WaitingTime.getValue();
    }

    /**
     * Planned departure at the first station.
     */
    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    /**
     * Planned arrival at the last station.
     */
    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    /**
     * Departure expected from real-time data, or null when there is none.
     */
    public Date getExpectedDepartureDate() {
        return expectedDepartureDate;
    }

    public Date getExpectedArrivalDate() {
        return expectedArrivalDate;
    }

    /**
     * Expected departure when known, else the planned one.
     */
    public Date getRealDepartureDate() {
        return expectedDepartureDate != null ? expectedDepartureDate : departureDate;
    }

    public Date getRealArrivalDate() {
        return expectedArrivalDate != null ? expectedArrivalDate : arrivalDate;
    }
}
