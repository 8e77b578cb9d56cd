/*
 * Concrete value class of MrrLoginCredential with a Moshi adapter for its mobile number and pin.
 * The position of each name in NAMES is the case label that fromJson uses, so the two must change
 * together. A key not in NAMES is skipped, and a missing one leaves its property null.
 */
package de.belsanex.busguide.mrr.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_MrrLoginCredential extends $AutoValue_MrrLoginCredential {
  AutoValue_MrrLoginCredential(String mobile, String pin) {
    super(mobile, pin);
  }

  /**
   * Writes the credential as {"mobile": ..., "pin": ...}.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<MrrLoginCredential> {
    private static final String[] NAMES = {"mobile", "pin"};

    /**
     * Options encodes the names once, so selectName can match keys without building strings on
     * each read.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> mobileAdapter;
    private final JsonAdapter<String> pinAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.mobileAdapter = adapter(moshi, String.class);
      this.pinAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public MrrLoginCredential fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String mobile = null;
      String pin = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            mobile = this.mobileAdapter.fromJson(reader);
            break;
          case 1:
            pin = this.pinAdapter.fromJson(reader);
            break;
          default:
            // selectName leaves an unknown name unread, so it is consumed here before its value is
            // skipped.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // For input {"mobile":"a","pin":"b","x":1}, x is skipped and the result holds a and b.
      return new AutoValue_MrrLoginCredential(mobile, pin);
    }

    @Override
    public void toJson(JsonWriter writer, MrrLoginCredential object) throws IOException {
      writer.beginObject();
      writer.name("mobile");
      this.mobileAdapter.toJson(writer, object.mobile());
      writer.name("pin");
      this.pinAdapter.toJson(writer, object.pin());
      writer.endObject();
    }
  }
}
