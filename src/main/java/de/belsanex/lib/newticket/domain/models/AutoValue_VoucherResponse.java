/*
 * Holds a VoucherResponse whose only field is an int status, and converts it to and from JSON.
 * fromJson walks the object's keys, keeps the value of "status", skips every other key and then
 * builds the value. toJson writes that single key back.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of VoucherResponse.
 */
final class AutoValue_VoucherResponse extends $AutoValue_VoucherResponse {

  AutoValue_VoucherResponse(
      int status) {
    super(status);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<VoucherResponse> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"status",};
    /**
     * Options.of prepares the key names once, so selectName can match each key against them by
     * index.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> statusAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.statusAdapter = adapter(moshi, int.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public VoucherResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Without a "status" key, the result keeps status 0.
      int status = 0;
      while (reader.hasNext()) {
        // selectName leaves an unmatched name unread, which is why the -1 case consumes it with
        // nextName before skipValue.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            status = statusAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_VoucherResponse(
          status);
    }

    @Override
    public void toJson(JsonWriter writer, VoucherResponse object) throws IOException {
      writer.beginObject();
      writer.name("status");
      statusAdapter.toJson(writer, object.status());
      writer.endObject();
    }
  }
}
