package de.belsanex.busguide.map.vehiclefilter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.models.TransportType;

import solid.collections.SolidList;

/**
 * The line filter of the live vehicles: groups of lines, each line active or not.
 */
public abstract class VehicleFilters {

    public abstract SolidList<Group> groups();

    abstract VehicleFilters withGroups(SolidList<Group> groups);

    public static JsonAdapter<VehicleFilters> jsonAdapter(Moshi moshi) {
        return new AutoValue_VehicleFilters.MoshiJsonAdapter(moshi);
    }

    /**
     * A titled group of lines of one transport type.
     */
    public abstract static class Group {

        abstract String title();

        abstract TransportType type();

        public abstract SolidList<Filter> filters();

        abstract Group withFilters(SolidList<Filter> filters);

        public static JsonAdapter<Group> jsonAdapter(Moshi moshi) {
            return new AutoValue_VehicleFilters_Group.MoshiJsonAdapter(moshi);
        }
    }

    /**
     * One line and whether it is shown.
     */
    public abstract static class Filter {

        abstract String line();

        public abstract boolean active();

        public abstract Filter withActive(boolean active);

        public static JsonAdapter<Filter> jsonAdapter(Moshi moshi) {
            return new AutoValue_VehicleFilters_Filter.MoshiJsonAdapter(moshi);
        }
    }
}
