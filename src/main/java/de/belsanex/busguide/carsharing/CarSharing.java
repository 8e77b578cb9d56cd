package de.belsanex.busguide.carsharing;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * A car-sharing station: where it is, how far away, and the operator's booking link and info text.
 */
@AutoValue
public abstract class CarSharing {

    public abstract String id();

    public abstract String name();

    public abstract double latitude();

    public abstract double longitude();

    public abstract double distance();

    public abstract String externalLink();

    public abstract String html();

    /**
     * A copy with the distance replaced, e.g. once it has been computed from the user's location.
     */
    public abstract CarSharing withDistance(double distance);

    public static JsonAdapter<CarSharing> jsonAdapter(Moshi moshi) {
        return new AutoValue_CarSharing.MoshiJsonAdapter(moshi);
    }
}
