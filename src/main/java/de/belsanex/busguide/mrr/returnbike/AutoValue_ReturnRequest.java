/*
 * Concrete value class of ReturnRequest with a Moshi adapter for its three String properties.
 * fromJson matches keys by their index in NAMES, so NAMES, the case labels and the names in toJson
 * must stay in the same order. An absent key leaves its property null.
 */
package de.belsanex.busguide.mrr.returnbike;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_ReturnRequest extends $AutoValue_ReturnRequest {
  AutoValue_ReturnRequest(String token, String placeId, String bikeNumber) {
    super(token, placeId, bikeNumber);
  }

  /**
   * Writes the token as "loginkey", the place id as "placeID" and the bike number as "bikeNumber".
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<ReturnRequest> {
    private static final String[] NAMES = {"loginkey", "placeID", "bikeNumber"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> tokenAdapter;
    private final JsonAdapter<String> placeIdAdapter;
    private final JsonAdapter<String> bikeNumberAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.tokenAdapter = adapter(moshi, String.class);
      this.placeIdAdapter = adapter(moshi, String.class);
      this.bikeNumberAdapter = adapter(moshi, String.class);
    }

    /**
     * Returns a raw JsonAdapter, so the assignments to the typed fields are unchecked.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public ReturnRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String token = null;
      String placeId = null;
      String bikeNumber = null;
      while (reader.hasNext()) {
        // selectName gives 0 to 2 for a known key and -1 otherwise, without consuming an unknown
        // name.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            token = this.tokenAdapter.fromJson(reader);
            break;
          case 1:
            placeId = this.placeIdAdapter.fromJson(reader);
            break;
          case 2:
            bikeNumber = this.bikeNumberAdapter.fromJson(reader);
            break;
          default:
            // The unknown name must be consumed before skipValue drops its value, nested objects
            // included.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // When a key repeats, the last value read is kept.
      return new AutoValue_ReturnRequest(token, placeId, bikeNumber);
    }

    @Override
    public void toJson(JsonWriter writer, ReturnRequest object) throws IOException {
      writer.beginObject();
      // Keys go out in NAMES order.
      writer.name("loginkey");
      this.tokenAdapter.toJson(writer, object.token());
      writer.name("placeID");
      this.placeIdAdapter.toJson(writer, object.placeId());
      writer.name("bikeNumber");
      this.bikeNumberAdapter.toJson(writer, object.bikeNumber());
      writer.endObject();
    }
  }
}
