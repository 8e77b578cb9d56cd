package de.belsanex.busguide.routeselection.route;

import android.location.Location;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TripDate;

import java.util.HashMap;
import java.util.Map;

import solid.optional.Optional;

/**
 * Builds the query parameters of the routing server's calls from a request and the ride settings.
 */
public interface RouteOptionRepository {

    /**
     * The user's ride settings as parameters; they go with every route call.
     */
    Map<String, String> rideSettings();

    /**
     * A new search from departure via the intermediate stop to the destination at the trip date;
     * absent stations are left out, the dwell time only goes with an intermediate stop.
     */
    HashMap<String, String> getRouteQueryMap(Optional<Station> departure,
                                             Optional<Station> intermediate,
                                             Optional<Station> destination,
                                             TripDate tripDate,
                                             Integer dwellTime);

    /**
     * A follow-up on a shown result: next true asks for later connections, false for earlier
     * ones.
     */
    HashMap<String, String> getRouteCommandQueryMap(String sessionId,
                                                    String requestId,
                                                    boolean next,
                                                    TripDate tripDate);

    /**
     * The ride of a bus seen nearby, from where the device is now.
     */
    HashMap<String, String> getBusRideQueryMap(Bus bus, Location location);
}
