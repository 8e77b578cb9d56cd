/*
 * Immutable value type for a link attached to a map object, holding a URL, display text and
 * deep-link URL, read from JSON through a Moshi adapter.
 */
package de.belsanex.busguide.map.mapobjects;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.Serializable;

@AutoValue
public abstract class MapObjectLink implements Serializable {
    public static JsonAdapter<MapObjectLink> jsonAdapter(Moshi moshi) {
        return new AutoValue_MapObjectLink.MoshiJsonAdapter(moshi);
    }

    public abstract String url();

    public abstract String text();

    public abstract String deepLinkUrl();
}
