/*
 * Turns stations, a trip date, a nearby bus and the user's ride settings into fresh string maps of
 * query parameters for the routing server. getRouteQueryMap places each present station through
 * putStation under the prefix origin, via or destination, then adds the date.
 * getRouteCommandQueryMap adds the date through the same putDate helper. rideSettings reads the
 * controller on each call, so it reflects the settings current at that moment. The only state is
 * the controller, and each method returns a new HashMap.
 */
package de.belsanex.busguide.routeselection.route;

import android.location.Location;
import android.text.TextUtils;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.Features;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.lib.newticket.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import solid.optional.Optional;

/**
 * Parameter names of the routing server. A stop goes by its id; any other place (address, point
 * of interest, coordinate, the current location) by its coordinates. Dates are German local time,
 * "yyyy-MM-dd'T'HH:mm:ssZ".
 */
public class RouteOptionRepositoryImpl implements RouteOptionRepository {

    /**
     * Key prefixes for putStation; for example ORIGIN + "ID" gives "originID" and VIA + "Latitude"
     * gives "viaLatitude".
     */
    static final String ORIGIN = "origin";
    static final String VIA = "via";
    static final String DESTINATION = "destination";

    private final RideSettingController rideSettingController;

    public RouteOptionRepositoryImpl(RideSettingController rideSettingController) {
        this.rideSettingController = rideSettingController;
    }

    private static String formatDate(Date date) {
        // A new formatter is built on each call. Locale.US keeps the digits ASCII, and the Z
        // pattern appends the numeric offset, such as +0200.
        return DateUtils.germanyTimeZone("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
    }

    private static String coordinate(double value) {
        // Locale.US fixes the decimal separator to a point, where a German locale would use a
        // comma; six places round, so 51.4556432 becomes "51.455643".
        return String.format(Locale.US, "%.6f", value);
    }

    @Override
    public Map<String, String> rideSettings() {
        // Booleans go as "true" or "false"; walkSpeed is the only setting sent as a word, either
        // "fast" or "normal".
        Map<String, String> map = new HashMap<>();
        map.put("adultTicket", String.valueOf(rideSettingController.isAdultTicket()));
        map.put("avoidMainStreet", String.valueOf(rideSettingController.isAvoidMainStreet()));
        map.put("preferBikeway", String.valueOf(rideSettingController.isPreferBikeway()));
        map.put("walkSpeed", rideSettingController.isWalkFast() ? "fast" : "normal");
        map.put("accessibleOnly", String.valueOf(rideSettingController.isAccessibleOnly()));
        // Each transport key combines its own feature flag, the global transport-option flag and
        // the user's choice through offered; for example, bike chosen by the user but
        // isBikeEnabled false sends "false".
        map.put(RideSettingController.TRANSPORT_WALK, String.valueOf(offered(RideSettingController.TRANSPORT_WALK,
                Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isWalkwayEnabled)));
        map.put(RideSettingController.TRANSPORT_BIKE, String.valueOf(offered(RideSettingController.TRANSPORT_BIKE,
                Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isBikeEnabled)));
        map.put(RideSettingController.TRANSPORT_RENTAL_BIKE, String.valueOf(offered(RideSettingController.TRANSPORT_RENTAL_BIKE,
                Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isRentalBikeEnabled)));
        map.put(RideSettingController.TRANSPORT_TAXI, String.valueOf(offered(RideSettingController.TRANSPORT_TAXI,
                Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isTaxiEnabled)));
        return map;
    }

    /**
     * A means of transport counts only where the app offers it at all.
     */
    private boolean offered(String transport, boolean feature) {
        return feature && Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isEnabled && rideSettingController.isTransport(transport);
    }

    /**
     * Puts prefix+"ID" for a stop with an id, prefix+"Latitude"/"Longitude" for any other place,
     * and prefix+"Name", prefix+"Type" when known.
     */
    private static void putStation(Map<String, String> map, String prefix, Station station) {
        // A stop with a null or empty id falls back to coordinates, as does any other type. A null
        // type also takes this path, since equals(null) is false.
        if (StationType.Stop.getValue().equals(station.getType()) && !TextUtils.isEmpty(station.getId())) {
            map.put(prefix + "ID", station.getId());
        } else {
            map.put(prefix + "Latitude", coordinate(station.getLatitude()));
            map.put(prefix + "Longitude", coordinate(station.getLongitude()));
        }
        // Name and type are left out when they are null or empty; TextUtils.isEmpty covers both
        // cases.
        if (!TextUtils.isEmpty(station.getName())) {
            map.put(prefix + "Name", station.getName());
        }
        if (!TextUtils.isEmpty(station.getType())) {
            map.put(prefix + "Type", station.getType());
        }
    }

    /**
     * The date of the trip (now without one) and whether it is the arrival time.
     */
    private static void putDate(Map<String, String> map, TripDate tripDate) {
        // Without a trip date, or with one whose dateTime is null, the current time is used.
        // isArrival is "true" only for an Arrival date, so a null tripDate or a Departure date
        // gives "false".
        Date date = tripDate == null || tripDate.getDateTime() == null ? DateUtils.now() : tripDate.getDateTime().toDate();
        map.put("date", formatDate(date));
        map.put("isArrival", String.valueOf(tripDate != null && TripDate.Type.Arrival.equals(tripDate.getType())));
    }

    @Override
    public HashMap<String, String> getRouteQueryMap(Optional<Station> departure,
                                                    Optional<Station> intermediate,
                                                    Optional<Station> destination,
                                                    TripDate tripDate,
                                                    Integer dwellTime) {
        HashMap<String, String> map = new HashMap<>();
        // Absent stations leave no keys at all. The dwell time, for example 5 sent as "5", goes
        // only with a present intermediate stop and is dropped otherwise.
        if (departure.isPresent()) {
            putStation(map, ORIGIN, departure.get());
        }
        if (intermediate.isPresent()) {
            putStation(map, VIA, intermediate.get());
            if (dwellTime != null) {
                map.put("dwellTime", String.valueOf(dwellTime));
            }
        }
        if (destination.isPresent()) {
            putStation(map, DESTINATION, destination.get());
        }
        // The date is added even when no station is present.
        putDate(map, tripDate);
        return map;
    }

    @Override
    public HashMap<String, String> getRouteCommandQueryMap(String sessionId, String requestId, boolean next, TripDate tripDate) {
        HashMap<String, String> map = new HashMap<>();
        // The ids are put as given, so a null one becomes a null value in the HashMap.
        map.put("sessionID", sessionId);
        map.put("requestID", requestId);
        map.put("command", next ? "later" : "earlier");
        putDate(map, tripDate);
        return map;
    }

    @Override
    public HashMap<String, String> getBusRideQueryMap(Bus bus, Location location) {
        HashMap<String, String> map = new HashMap<>();
        // Each bus field is added only when it is non-empty, but location must be non-null, since
        // its coordinates are always read. The date is always the current time.
        if (!TextUtils.isEmpty(bus.getShortLineId())) {
            map.put("lineID", bus.getShortLineId());
        }
        if (!TextUtils.isEmpty(bus.getShortLineNumber())) {
            map.put("shortLineName", bus.getShortLineNumber());
        }
        if (!TextUtils.isEmpty(bus.getDestinationId())) {
            map.put("destinationID", bus.getDestinationId());
        }
        if (!TextUtils.isEmpty(bus.getDestination())) {
            map.put("destinationName", bus.getDestination());
        }
        map.put("latitude", coordinate(location.getLatitude()));
        map.put("longitude", coordinate(location.getLongitude()));
        map.put("date", formatDate(DateUtils.now()));
        return map;
    }
}
