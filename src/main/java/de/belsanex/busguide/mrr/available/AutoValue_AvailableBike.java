/*
 * Converts an available bike to and from a JSON object whose keys are number, active, state and
 * bikeTypeGroupName. The constructor looks up one Moshi adapter per field. fromJson matches each
 * key against a prepared option table, fills locals in whatever order the keys arrive, and builds
 * the bike once the object closes. toJson always writes all four keys in that fixed order.
 */
package de.belsanex.busguide.mrr.available;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_AvailableBike extends $AutoValue_AvailableBike {
  AutoValue_AvailableBike(String number, boolean active, String state, String bikeTypeGroupName) {
    super(number, active, state, bikeTypeGroupName);
  }

  /**
   * Reads and writes AvailableBike as a JSON object keyed by the accessor names.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<AvailableBike> {
    /**
     * The order of NAMES fixes the index that selectName returns, with 0 for number through 3 for
     * bikeTypeGroupName. Reordering it without also changing the switch cases would store values
     * in the wrong fields.
     */
    private static final String[] NAMES = {"number", "active", "state", "bikeTypeGroupName"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> numberAdapter;
    private final JsonAdapter<Boolean> activeAdapter;
    private final JsonAdapter<String> stateAdapter;
    private final JsonAdapter<String> bikeTypeGroupNameAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.numberAdapter = adapter(moshi, String.class);
      // Uses the primitive boolean adapter, read into a local that starts false, so an object with
      // no "active" key yields an inactive bike.
      this.activeAdapter = adapter(moshi, boolean.class);
      this.stateAdapter = adapter(moshi, String.class);
      this.bikeTypeGroupNameAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public AvailableBike fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String number = null;
      boolean active = false;
      String state = null;
      String bikeTypeGroupName = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            number = this.numberAdapter.fromJson(reader);
            break;
          case 1:
            active = this.activeAdapter.fromJson(reader);
            break;
          case 2:
            state = this.stateAdapter.fromJson(reader);
            break;
          case 3:
            bikeTypeGroupName = this.bikeTypeGroupNameAdapter.fromJson(reader);
            break;
          // selectName returns -1 for a key outside NAMES and does not consume it. The name is
          // therefore read with nextName and its whole value skipped, so unknown keys are ignored
          // instead of breaking the loop.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // Any string key absent from the object is still null here.
      return new AutoValue_AvailableBike(number, active, state, bikeTypeGroupName);
    }

    @Override
    public void toJson(JsonWriter writer, AvailableBike object) throws IOException {
      writer.beginObject();
      writer.name("number");
      this.numberAdapter.toJson(writer, object.number());
      writer.name("active");
      this.activeAdapter.toJson(writer, object.active());
      writer.name("state");
      this.stateAdapter.toJson(writer, object.state());
      writer.name("bikeTypeGroupName");
      this.bikeTypeGroupNameAdapter.toJson(writer, object.bikeTypeGroupName());
      writer.endObject();
    }
  }
}
