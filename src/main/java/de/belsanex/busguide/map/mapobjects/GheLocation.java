package de.belsanex.busguide.map.mapobjects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.Serializable;
import java.util.List;

/**
 * An event location with its address (street, postcode, town; each may be null) and its events.
 */
public abstract class GheLocation implements Serializable {

    public abstract String name();

    public abstract String strasse();

    public abstract String plz();

    public abstract String ort();

    public abstract List<GheEvent> events();

    public static JsonAdapter<GheLocation> jsonAdapter(Moshi moshi) {
        return new AutoValue_GheLocation.MoshiJsonAdapter(moshi);
    }
}
