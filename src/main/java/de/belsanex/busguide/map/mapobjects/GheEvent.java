package de.belsanex.busguide.map.mapobjects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.Serializable;

/**
 * One event of an event location: its name, a short description, the start date as sent by the
 * server (may be null) and the link to its page.
 */
public abstract class GheEvent implements Serializable {

    public abstract String name();

    public abstract String startDate();

    public abstract String kurzbeschreibung();

    public abstract String link();

    public static JsonAdapter<GheEvent> jsonAdapter(Moshi moshi) {
        return new AutoValue_GheEvent.MoshiJsonAdapter(moshi);
    }
}
