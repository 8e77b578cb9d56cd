package de.belsanex.busguide.departure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The departures of one stop.
 */
public class DepartureResponse implements Serializable {

    private List<Departure> departures = new ArrayList<>();

    public List<Departure> getDepartures() {
        return departures;
    }

    /**
     * A copy holding the given departures instead; this response is left as it is.
     */
    public DepartureResponse withDepartures(List<Departure> departures) {
        DepartureResponse response = new DepartureResponse();
        response.departures = departures;
        return response;
    }
}
