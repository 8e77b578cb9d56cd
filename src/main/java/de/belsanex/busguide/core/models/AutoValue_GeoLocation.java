/*
 * Immutable latitude and longitude pair with value equality, plus a Moshi adapter for the JSON
 * object with keys latitude and longitude. The adapter reads the keys in any order, skips unknown
 * ones and always writes both.
 */
package de.belsanex.busguide.core.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_GeoLocation extends GeoLocation {

  private final double latitude;

  private final double longitude;

  AutoValue_GeoLocation(
      double latitude,
      double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "GeoLocation{"
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeoLocation) {
      GeoLocation that = (GeoLocation) o;
      // Comparing bit patterns instead of using == makes NaN equal to NaN and 0.0 different from
      // -0.0. This keeps equals consistent with hashCode.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64 bits of each double into 32 by XOR-ing the high and low halves, which is the
    // value Double.hashCode gives.
    h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    return h$;
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<GeoLocation> {

    private static final String[] NAMES = new String[] {"latitude", "longitude",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Double> latitudeAdapter;
    private final JsonAdapter<Double> longitudeAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.latitudeAdapter = adapter(moshi, double.class);
      this.longitudeAdapter = adapter(moshi, double.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public GeoLocation fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // A missing key leaves 0.0, so {"latitude":52.5} reads as (52.5, 0.0) without any error.
      double latitude = 0.0d;
      double longitude = 0.0d;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            latitude = latitudeAdapter.fromJson(reader);
            break;
          case 1:
            longitude = longitudeAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            // selectName returned -1 without consuming the name, so nextName has to run first.
            // skipValue then drops the value, nested objects or arrays included.
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_GeoLocation(
          latitude,
          longitude);
    }

    @Override
    public void toJson(JsonWriter writer, GeoLocation object) throws IOException {
      writer.beginObject();
      writer.name("latitude");
      latitudeAdapter.toJson(writer, object.latitude());
      writer.name("longitude");
      longitudeAdapter.toJson(writer, object.longitude());
      writer.endObject();
    }
  }
}
