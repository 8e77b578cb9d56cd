/*
 * Concrete value class of MrrLoginResponse with a Moshi adapter that reads and writes its one
 * property under the key in NAMES. Any other key in the object is skipped, and an object without
 * that key yields a response whose token is null.
 */
package de.belsanex.busguide.mrr.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_MrrLoginResponse extends $AutoValue_MrrLoginResponse {
  AutoValue_MrrLoginResponse(String token) {
    super(token);
  }

  /**
   * Reads the token from "loginkey".
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<MrrLoginResponse> {
    private static final String[] NAMES = {"loginkey"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> tokenAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.tokenAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public MrrLoginResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String token = null;
      while (reader.hasNext()) {
        // selectName returns 0 for the token key and -1 for anything else, leaving that name
        // unread.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            token = this.tokenAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // A repeated token key keeps its last value.
      return new AutoValue_MrrLoginResponse(token);
    }

    @Override
    public void toJson(JsonWriter writer, MrrLoginResponse object) throws IOException {
      writer.beginObject();
      // Writes the same key that fromJson reads.
      writer.name("loginkey");
      this.tokenAdapter.toJson(writer, object.token());
      writer.endObject();
    }
  }
}
