/*
 * Immutable description of one object on the map, read through abstract accessors whose values are
 * held by the $AutoValue_MapObject classes. Besides plain fields, it can carry a GheLocation with
 * events, lists of MapObjectLink and MapObjectHtml entries, attached stations that are themselves
 * MapObjects, and accessibility platforms. jsonAdapter and typeAdapter supply Moshi and Gson
 * converters for the type. withAvailable returns a copy that differs only in the available value.
 */
package de.belsanex.busguide.map.mapobjects;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.busguide.routeselection.model.AccessibilityPlatform;
import de.belsanex.busguide.tierscooter.domain.model.VoucherCampaign;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class MapObject implements Serializable {
    /**
     * Returns the nested MoshiJsonAdapter of AutoValue_MapObject, built with the given Moshi
     * instance.
     */
    public static JsonAdapter<MapObject> jsonAdapter(Moshi moshi) {
        return new AutoValue_MapObject.MoshiJsonAdapter(moshi);
    }

    /**
     * The Gson counterpart, which comes from $$AutoValue_MapObject rather than
     * AutoValue_MapObject.
     */
    public static TypeAdapter<MapObject> typeAdapter(Gson gson) {
        return new $$AutoValue_MapObject.GsonTypeAdapter(gson);
    }

    public abstract String type();

    public abstract String id();

    public abstract String name();

    public abstract String locality();

    /**
     * latitude, longitude and distance are primitives and always hold a number, while accessible
     * and available are boxed and can be null.
     */
    public abstract double latitude();

    public abstract double longitude();

    public abstract Boolean accessible();

    public abstract String imageName();

    public abstract String content();

    public abstract int distance();

    public abstract String externalLink();

    public abstract String externalLinkLabel();

    public abstract String externalFallbackLink();

    public abstract String additionalInfos();

    public abstract String html();

    public abstract String subtitle();

    public abstract VoucherCampaign voucherCampaign();

    public abstract String headline();

    public abstract String logoName();

    public abstract GheLocation gheLocation();

    public abstract String additionalInfoUrl();

    public abstract Integer available();

    public abstract MapObject withAvailable(Integer available);

    public abstract List<MapObjectLink> links();

    public abstract List<MapObjectHtml> htmls();

    /**
     * Each entry is itself a MapObject, so map objects can nest others of the same type.
     */
    public abstract List<MapObject> attachedStations();

    public abstract List<AccessibilityPlatform> accessibilityPlatforms();

}
