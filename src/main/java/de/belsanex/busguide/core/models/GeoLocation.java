/*
 * Immutable latitude/longitude value whose factory normalises its input, and which Moshi can read
 * and write through the adapter that jsonAdapter returns.
 */
package de.belsanex.busguide.core.models;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class GeoLocation {
    public static GeoLocation create(double latitude, double longitude) {
        // Wrap longitude to +/-180
        longitude = (longitude > -180.0 && longitude <= 180.0) ? longitude : (((((longitude - 180.0) % 360.0) + 360.0) % 360.0) - 180.0);

        // Clamp latitude to +/-90
        latitude = Math.max(-90.0, Math.min(90.0, latitude));

        return new AutoValue_GeoLocation(latitude, longitude);
    }

    public static JsonAdapter<GeoLocation> jsonAdapter(Moshi moshi) {
        return new AutoValue_GeoLocation.MoshiJsonAdapter(moshi);
    }

    public abstract double latitude();

    public abstract double longitude();
}
