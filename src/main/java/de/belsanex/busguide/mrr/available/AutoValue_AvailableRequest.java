/*
 * Converts an availability request to and from JSON, putting the token under "loginkey" and the
 * station id under "stationID". fromJson matches keys by their index in NAMES, ignores any others
 * and leaves absent ones null. toJson always writes both keys, token first.
 */
package de.belsanex.busguide.mrr.available;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_AvailableRequest extends $AutoValue_AvailableRequest {
  AutoValue_AvailableRequest(String token, String id) {
    super(token, id);
  }

  /**
   * Writes the token as "loginkey" and the station id as "stationID".
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<AvailableRequest> {
    /**
     * The JSON names differ from the accessors token() and id(). Both fromJson and toJson rely on
     * these exact strings, and the switch relies on their positions, with 0 for the token and 1
     * for the station id.
     */
    private static final String[] NAMES = {"loginkey", "stationID"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> tokenAdapter;
    private final JsonAdapter<String> idAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.tokenAdapter = adapter(moshi, String.class);
      this.idAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public AvailableRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String token = null;
      String id = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            token = this.tokenAdapter.fromJson(reader);
            break;
          case 1:
            id = this.idAdapter.fromJson(reader);
            break;
          // For a key outside NAMES, selectName returns -1 without reading it, so the name is
          // consumed here and its value skipped.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_AvailableRequest(token, id);
    }

    @Override
    public void toJson(JsonWriter writer, AvailableRequest object) throws IOException {
      writer.beginObject();
      writer.name("loginkey");
      this.tokenAdapter.toJson(writer, object.token());
      writer.name("stationID");
      this.idAdapter.toJson(writer, object.id());
      writer.endObject();
    }
  }
}
