/*
 * Converts one VehicleFilters.Filter, a line name plus an active flag, to and from a JSON object
 * through Moshi. fromJson reads the two keys in any order, skips the others and builds an
 * AutoValue_VehicleFilters_Filter. toJson writes both keys on every call.
 */
package de.belsanex.busguide.map.vehiclefilter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_VehicleFilters_Filter extends FilterIntermediate {
  AutoValue_VehicleFilters_Filter(String line, boolean active) {
    super(line, active);
  }

  /**
   * Reads and writes a Filter as a JSON object with the keys line and active.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<VehicleFilters.Filter> {
    private static final String[] NAMES = {"line", "active"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> lineAdapter;
    private final JsonAdapter<Boolean> activeAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.lineAdapter = adapter(moshi, String.class);
      // boolean.class gives the primitive adapter, and its result is unboxed into active.
      this.activeAdapter = adapter(moshi, boolean.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public VehicleFilters.Filter fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String line = null;
      // A missing active key gives false, so a stored line without the flag reads as not shown.
      boolean active = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            line = this.lineAdapter.fromJson(reader);
            break;
          case 1:
            active = this.activeAdapter.fromJson(reader);
            break;
          default:
            // Unknown names are read and their values skipped; a repeated line or active key keeps
            // the last value.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_VehicleFilters_Filter(line, active);
    }

    @Override
    public void toJson(JsonWriter writer, VehicleFilters.Filter object) throws IOException {
      writer.beginObject();
      writer.name("line");
      this.lineAdapter.toJson(writer, object.line());
      writer.name("active");
      this.activeAdapter.toJson(writer, object.active());
      writer.endObject();
    }
  }
}
