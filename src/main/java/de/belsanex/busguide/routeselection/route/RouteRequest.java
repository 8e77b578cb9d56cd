/*
 * AutoValue value type for a route search, made of departure, intermediate stop, destination, trip
 * date and dwell time, any of which may be null.
 */
package de.belsanex.busguide.routeselection.route;

import com.google.auto.value.AutoValue;

import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TripDate;

@AutoValue
public abstract class RouteRequest {

    public abstract Station departure(); //nullable

    public abstract Station intermediate(); //nullable

    public abstract Station destination(); //nullable

    public abstract TripDate tripDate(); //nullable

    public abstract Integer dwellTime(); //nullable

    /**
     * Returns a fresh builder with every value unset, so calling build() with no setters gives a
     * request with all values null.
     */
    public static Builder builder() {
        return new $AutoValue_RouteRequest.Builder();
    }

    /**
     * Each with method returns a new request with one value replaced; the fields are final, so
     * this request itself does not change.
     */
    public abstract RouteRequest withDeparture(Station departure);

    public abstract RouteRequest withDestination(Station destination);

    public abstract RouteRequest withTripDate(TripDate tripDate);

    public abstract RouteRequest withIntermediate(Station intermediate);

    public abstract RouteRequest withDwellTime(Integer dwellTime);

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder departure(Station departure);

        public abstract Builder intermediate(Station intermediate);

        public abstract Builder destination(Station destination);

        public abstract Builder tripDate(TripDate tripDate);

        public abstract Builder dwellTime(Integer dwellTime);

        public abstract RouteRequest build();
    }
}
