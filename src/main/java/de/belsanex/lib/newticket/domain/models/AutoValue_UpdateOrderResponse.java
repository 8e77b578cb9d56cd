/*
 * Carries one flag, canceled, and reads or writes it as a JSON object with that single key through
 * the nested Moshi adapter.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of UpdateOrderResponse.
 */
final class AutoValue_UpdateOrderResponse extends $AutoValue_UpdateOrderResponse {

  AutoValue_UpdateOrderResponse(
      boolean canceled) {
    super(canceled);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<UpdateOrderResponse> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"canceled",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Boolean> canceledAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.canceledAdapter = adapter(moshi, boolean.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public UpdateOrderResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Defaults to false, so a response object without canceled, or with only unknown keys, reads
      // as not canceled.
      boolean canceled = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            canceled = canceledAdapter.fromJson(reader);
            break;
          // Any other key is consumed by name and skipped by value, so extra fields in a response
          // do not stop the read.
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_UpdateOrderResponse(
          canceled);
    }

    /**
     * canceled is always written, as true or false, since a primitive has no null case.
     */
    @Override
    public void toJson(JsonWriter writer, UpdateOrderResponse object) throws IOException {
      writer.beginObject();
      writer.name("canceled");
      canceledAdapter.toJson(writer, object.canceled());
      writer.endObject();
    }
  }
}
