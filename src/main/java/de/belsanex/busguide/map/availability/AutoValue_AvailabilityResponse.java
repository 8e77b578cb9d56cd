/*
 * Holds the concrete AvailabilityResponse value, built from a single int, together with the Moshi
 * adapter that reads and writes it.
 */
package de.belsanex.busguide.map.availability;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_AvailabilityResponse extends $AutoValue_AvailabilityResponse {
  AutoValue_AvailabilityResponse(int availability) {
    super(availability);
  }

  /**
   * Reads and writes AvailabilityResponse as a JSON object with the single key availability.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<AvailabilityResponse> {
    private static final String[] NAMES = {"availability"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> availabilityAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Asking for int.class rather than Integer.class gets Moshi's primitive int adapter, whose
      // boxed result is unboxed into the local.
      this.availabilityAdapter = adapter(moshi, int.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public AvailabilityResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // An absent key leaves the primitive default 0.
      int availability = 0;
      while (reader.hasNext()) {
        // Index 0 is availability, and every other result of selectName, which is -1 for an
        // unmatched key, falls to default. A repeated key keeps the last value, so
        // {"availability": 2, "availability": 5} reads as 5.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            availability = this.availabilityAdapter.fromJson(reader);
            break;
          default:
            // Unknown keys are skipped together with their values.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_AvailabilityResponse(availability);
    }

    @Override
    public void toJson(JsonWriter writer, AvailabilityResponse object) throws IOException {
      writer.beginObject();
      writer.name("availability");
      // The int is boxed for the adapter, so 0 is written like any other number.
      this.availabilityAdapter.toJson(writer, object.availability());
      writer.endObject();
    }
  }
}
