/*
 * Converts a VehicleFilters.Group, which has a title, a transport type and a SolidList of filters,
 * to and from a JSON object through Moshi. fromJson reads the three keys in any order, skips
 * unknown ones and builds an AutoValue_VehicleFilters_Group. Each Filter in the list is read and
 * written by the adapter Moshi supplies for Filter, so the line flags are nested inside the
 * group's object.
 */
package de.belsanex.busguide.map.vehiclefilter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.busguide.core.models.TransportType;

import java.io.IOException;
import java.lang.reflect.Type;

import solid.collections.SolidList;

final class AutoValue_VehicleFilters_Group extends GroupIntermediate {
  AutoValue_VehicleFilters_Group(String title, TransportType type, SolidList<VehicleFilters.Filter> filters) {
    super(title, type, filters);
  }

  /**
   * Reads and writes a Group as a JSON object keyed by the accessor names.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<VehicleFilters.Group> {
    private static final String[] NAMES = {"title", "type", "filters"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<TransportType> typeAdapter;
    private final JsonAdapter<SolidList<VehicleFilters.Filter>> filtersAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.titleAdapter = adapter(moshi, String.class);
      // TransportType is converted by whatever adapter Moshi resolves for that type, so the JSON
      // form of type depends on that adapter.
      this.typeAdapter = adapter(moshi, TransportType.class);
      // The Moshi instance must be able to supply an adapter for SolidList of Filter;
      // Moshi.adapter throws when it finds none.
      this.filtersAdapter = adapter(moshi, Types.newParameterizedType(SolidList.class, VehicleFilters.Filter.class));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public VehicleFilters.Group fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String title = null;
      TransportType type = null;
      // Each local stays null if its key is missing and reaches the constructor as null. A
      // repeated key keeps the last value read.
      SolidList<VehicleFilters.Filter> filters = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            title = this.titleAdapter.fromJson(reader);
            break;
          case 1:
            type = this.typeAdapter.fromJson(reader);
            break;
          case 2:
            filters = this.filtersAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            // An unknown name is read and its value skipped, so extra keys do not stop the loop.
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_VehicleFilters_Group(title, type, filters);
    }

    @Override
    public void toJson(JsonWriter writer, VehicleFilters.Group object) throws IOException {
      writer.beginObject();
      writer.name("title");
      this.titleAdapter.toJson(writer, object.title());
      writer.name("type");
      this.typeAdapter.toJson(writer, object.type());
      writer.name("filters");
      // All three keys are written on every call, with no null checks on the accessors.
      this.filtersAdapter.toJson(writer, object.filters());
      writer.endObject();
    }
  }
}
