/*
 * Converts VehicleFilters, which holds only a SolidList of groups, to and from a JSON object with
 * one key through Moshi. The list goes through the adapter Moshi resolves for SolidList of Group.
 * The nested groups and their filters are therefore handled by whatever adapters that Moshi
 * instance supplies.
 */
package de.belsanex.busguide.map.vehiclefilter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;

import solid.collections.SolidList;

final class AutoValue_VehicleFilters extends VehicleFiltersIntermediate {
  AutoValue_VehicleFilters(SolidList<VehicleFilters.Group> groups) {
    super(groups);
  }

  /**
   * Reads and writes VehicleFilters as a JSON object with the single key groups.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<VehicleFilters> {
    private static final String[] NAMES = {"groups"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<SolidList<VehicleFilters.Group>> groupsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // The Moshi instance must be able to supply an adapter for SolidList of Group; Moshi.adapter
      // throws when it finds none.
      this.groupsAdapter = adapter(moshi, Types.newParameterizedType(SolidList.class, VehicleFilters.Group.class));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public VehicleFilters fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Stays null when the groups key is absent. For example, {} builds a VehicleFilters whose
      // constructor receives null.
      SolidList<VehicleFilters.Group> groups = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            groups = this.groupsAdapter.fromJson(reader);
            break;
          default:
            // Any key other than groups is read and its value skipped.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_VehicleFilters(groups);
    }

    @Override
    public void toJson(JsonWriter writer, VehicleFilters object) throws IOException {
      writer.beginObject();
      writer.name("groups");
      this.groupsAdapter.toJson(writer, object.groups());
      writer.endObject();
    }
  }
}
