/*
 * Immutable description of one map filter entry with a name, a sub-filter flag, a key, a checked
 * flag, a type and an image. Instances come from the Builder or from the Moshi adapter, and the
 * with methods return changed copies.
 */
package de.belsanex.busguide.map.vehiclefilter;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class MapFilter {

    abstract String name();

    abstract Boolean hasSubFilter();

    /**
     * The JSON field "service" maps to key(), so the JSON name differs from the accessor name.
     */
    @Json(name = "service")
    abstract String key();

    abstract Boolean checked();

    abstract String type();

    abstract String image();

    abstract MapFilter withChecked(Boolean checked);

    abstract MapFilter withHasSubFilter(Boolean hasSubFilter);

    static Builder builder() {
        // Only name is required by this builder; the other fields may stay null.
        return new MapFilterBase.Builder();
    }

    public static JsonAdapter<MapFilter> jsonAdapter(Moshi moshi) {
        return new AutoValue_MapFilter.MoshiJsonAdapter(moshi);
    }

    public abstract static class Builder {
        public abstract Builder name(String name);

        public abstract Builder hasSubFilter(Boolean hasSubFilter);

        public abstract Builder key(String key);

        public abstract Builder checked(Boolean checked);

        public abstract Builder type(String type);

        public abstract Builder image(String image);

        public abstract MapFilter build();
    }

}
