/*
 * Converts a parking request to and from JSON, with the token under "loginkey" and the rental
 * number under "rentalNumber". Keys may arrive in any order; unknown ones are skipped and missing
 * ones leave their value null. toJson writes both keys, token first.
 */
package de.belsanex.busguide.mrr.booking;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_ParkingRequest extends $AutoValue_ParkingRequest {
  AutoValue_ParkingRequest(String token, Integer number) {
    super(token, number);
  }

  /**
   * Writes the token as "loginkey" and the rental number as "rentalNumber".
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<ParkingRequest> {
    /**
     * Index 0 is the token and 1 the rental number, matching the switch cases in fromJson.
     */
    private static final String[] NAMES = {"loginkey", "rentalNumber"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> tokenAdapter;
    private final JsonAdapter<Integer> numberAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.tokenAdapter = adapter(moshi, String.class);
      // Uses the boxed Integer adapter, so an absent "rentalNumber" leaves the number null rather
      // than 0.
      this.numberAdapter = adapter(moshi, Integer.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public ParkingRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String token = null;
      Integer number = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            token = this.tokenAdapter.fromJson(reader);
            break;
          case 1:
            number = this.numberAdapter.fromJson(reader);
            break;
          // Keys outside NAMES make selectName return -1 without being consumed, hence nextName
          // followed by skipValue.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_ParkingRequest(token, number);
    }

    @Override
    public void toJson(JsonWriter writer, ParkingRequest object) throws IOException {
      writer.beginObject();
      writer.name("loginkey");
      this.tokenAdapter.toJson(writer, object.token());
      writer.name("rentalNumber");
      this.numberAdapter.toJson(writer, object.number());
      writer.endObject();
    }
  }
}
