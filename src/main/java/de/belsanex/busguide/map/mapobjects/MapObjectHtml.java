/*
 * AutoValue value type that pairs a button label with the HTML shown for it, serializable and read
 * from JSON through its generated Moshi adapter.
 */
package de.belsanex.busguide.map.mapobjects;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.Serializable;

@AutoValue
public abstract class MapObjectHtml implements Serializable {

    public abstract String text();

    public abstract String html();

    public static JsonAdapter<MapObjectHtml> jsonAdapter(Moshi moshi) {
        return new AutoValue_MapObjectHtml.MoshiJsonAdapter(moshi);
    }
}
