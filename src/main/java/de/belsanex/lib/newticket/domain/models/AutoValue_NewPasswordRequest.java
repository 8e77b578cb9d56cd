/*
 * Holds one email string and supplies a Moshi adapter that maps it to a JSON object with the
 * single key "email". The String adapter is resolved once in the constructor and reused for every
 * call.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of NewPasswordRequest.
 */
final class AutoValue_NewPasswordRequest extends $AutoValue_NewPasswordRequest {

  AutoValue_NewPasswordRequest(
      String email) {
    super(email);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<NewPasswordRequest> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"email",};
    /**
     * selectName matches a key against these options and returns its index in NAMES: 0 for
     * "email", or -1 for any other key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> emailAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.emailAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public NewPasswordRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String email = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            email = emailAdapter.fromJson(reader);
            break;
          // selectName leaves an unmatched name unread, so nextName consumes it before skipValue
          // skips its value.
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // A missing "email" leaves null here, and a repeated key keeps its last value.
      return new AutoValue_NewPasswordRequest(
          email);
    }

    @Override
    public void toJson(JsonWriter writer, NewPasswordRequest object) throws IOException {
      writer.beginObject();
      writer.name("email");
      // The key is written even when email() is null.
      emailAdapter.toJson(writer, object.email());
      writer.endObject();
    }
  }
}
