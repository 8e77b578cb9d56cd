/*
 * Converts a booking request to and from JSON, with the token under "loginkey" and the bike number
 * under "bikeNumber". When reading, keys may come in any order, unknown ones are skipped and
 * missing ones stay null. toJson writes both keys, token first.
 */
package de.belsanex.busguide.mrr.booking;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_BookingRequest extends $AutoValue_BookingRequest {
  AutoValue_BookingRequest(String token, String number) {
    super(token, number);
  }

  /**
   * Writes the token as "loginkey" and the bike number as "bikeNumber".
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<BookingRequest> {
    /**
     * Index 0 is the token and 1 the bike number. The switch in fromJson depends on this order.
     */
    private static final String[] NAMES = {"loginkey", "bikeNumber"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> tokenAdapter;
    private final JsonAdapter<String> numberAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.tokenAdapter = adapter(moshi, String.class);
      this.numberAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public BookingRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String token = null;
      String number = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            token = this.tokenAdapter.fromJson(reader);
            break;
          case 1:
            number = this.numberAdapter.fromJson(reader);
            break;
          // Unmatched names must be consumed with nextName before skipValue, because selectName
          // leaves them in the stream.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // Either value is still null here when its key was absent from the object.
      return new AutoValue_BookingRequest(token, number);
    }

    @Override
    public void toJson(JsonWriter writer, BookingRequest object) throws IOException {
      writer.beginObject();
      writer.name("loginkey");
      this.tokenAdapter.toJson(writer, object.token());
      writer.name("bikeNumber");
      this.numberAdapter.toJson(writer, object.number());
      writer.endObject();
    }
  }
}
