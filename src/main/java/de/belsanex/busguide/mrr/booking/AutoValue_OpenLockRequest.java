/*
 * Converts an open-lock request to and from JSON: the token under "loginkey", the rental number as
 * an Integer under "rentalNumber" and the bike number under "bikeNumber". fromJson reads the keys
 * in any order, ignores unknown ones and leaves missing ones null. toJson writes the three keys in
 * that fixed order.
 */
package de.belsanex.busguide.mrr.booking;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_OpenLockRequest extends $AutoValue_OpenLockRequest {
  AutoValue_OpenLockRequest(String token, Integer number, String bikeNumber) {
    super(token, number, bikeNumber);
  }

  /**
   * Writes the token as "loginkey", the rental number as "rentalNumber" and the bike number as
   * "bikeNumber".
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<OpenLockRequest> {
    /**
     * Positions 0, 1 and 2 match the switch cases in fromJson; the rental number sits between the
     * two string fields.
     */
    private static final String[] NAMES = {"loginkey", "rentalNumber", "bikeNumber"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> tokenAdapter;
    private final JsonAdapter<Integer> numberAdapter;
    private final JsonAdapter<String> bikeNumberAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.tokenAdapter = adapter(moshi, String.class);
      // Uses the boxed Integer adapter, so the rental number local can stay null when its key is
      // absent instead of defaulting to 0.
      this.numberAdapter = adapter(moshi, Integer.class);
      this.bikeNumberAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public OpenLockRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String token = null;
      Integer number = null;
      String bikeNumber = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            token = this.tokenAdapter.fromJson(reader);
            break;
          case 1:
            number = this.numberAdapter.fromJson(reader);
            break;
          case 2:
            bikeNumber = this.bikeNumberAdapter.fromJson(reader);
            break;
          // selectName returns -1 for a name outside NAMES without reading it. The name and its
          // value are then skipped and parsing continues with the next key.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_OpenLockRequest(token, number, bikeNumber);
    }

    @Override
    public void toJson(JsonWriter writer, OpenLockRequest object) throws IOException {
      writer.beginObject();
      writer.name("loginkey");
      this.tokenAdapter.toJson(writer, object.token());
      writer.name("rentalNumber");
      // The rental number, not the bike, goes under "rentalNumber"; the bike number follows under
      // its own key.
      this.numberAdapter.toJson(writer, object.number());
      writer.name("bikeNumber");
      this.bikeNumberAdapter.toJson(writer, object.bikeNumber());
      writer.endObject();
    }
  }
}
