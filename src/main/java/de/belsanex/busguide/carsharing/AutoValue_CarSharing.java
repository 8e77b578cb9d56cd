/*
 * A concrete CarSharing value, plus a Moshi adapter that maps its seven fields to and from one
 * JSON object. fromJson accepts keys in any order, matched by index through OPTIONS. It fills the
 * fields that are present, skips unknown keys and builds the value from what was read. toJson
 * writes all seven keys in a fixed order. The order of NAMES must match the case numbers in
 * fromJson.
 */
package de.belsanex.busguide.carsharing;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_CarSharing extends $AutoValue_CarSharing {
  AutoValue_CarSharing(String id, String name, double latitude, double longitude, double distance, String externalLink, String html) {
    super(id, name, latitude, longitude, distance, externalLink, html);
  }

  /**
   * Reads and writes CarSharing keyed by the accessor names.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<CarSharing> {
    /**
     * Each name's position here is the index selectName returns. Reordering this array would shift
     * every case in fromJson.
     */
    private static final String[] NAMES = {"id", "name", "latitude", "longitude", "distance", "externalLink", "html"};

    /**
     * Built once, so selectName can match key names against these prepared options for every
     * object read.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<Double> latitudeAdapter;
    private final JsonAdapter<Double> longitudeAdapter;
    private final JsonAdapter<Double> distanceAdapter;
    private final JsonAdapter<String> externalLinkAdapter;
    private final JsonAdapter<String> htmlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.idAdapter = adapter(moshi, String.class);
      this.nameAdapter = adapter(moshi, String.class);
      // The coordinate and distance adapters are looked up for the primitive double type. Their
      // results are unboxed into the double locals in fromJson.
      this.latitudeAdapter = adapter(moshi, double.class);
      this.longitudeAdapter = adapter(moshi, double.class);
      this.distanceAdapter = adapter(moshi, double.class);
      this.externalLinkAdapter = adapter(moshi, String.class);
      this.htmlAdapter = adapter(moshi, String.class);
    }

    /**
     * Returns a raw JsonAdapter, so the one helper can be assigned to each typed field above.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public CarSharing fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String name = null;
      // When their key is missing, coordinates and distance stay 0.0 and the string fields stay
      // null.
      double latitude = 0.0d;
      double longitude = 0.0d;
      double distance = 0.0d;
      String externalLink = null;
      String html = null;
      while (reader.hasNext()) {
        // Gives the index of the matching NAMES entry, e.g. 2 for "latitude", or -1 for any other
        // key.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = this.idAdapter.fromJson(reader);
            break;
          case 1:
            name = this.nameAdapter.fromJson(reader);
            break;
          case 2:
            latitude = this.latitudeAdapter.fromJson(reader);
            break;
          case 3:
            longitude = this.longitudeAdapter.fromJson(reader);
            break;
          case 4:
            distance = this.distanceAdapter.fromJson(reader);
            break;
          case 5:
            externalLink = this.externalLinkAdapter.fromJson(reader);
            break;
          case 6:
            html = this.htmlAdapter.fromJson(reader);
            break;
          default:
            // An unmatched name has not been consumed by selectName. The reader therefore reads
            // the name and skips its value before moving on to the next key.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // A key that appears twice keeps its last value, because each case overwrites its local.
      return new AutoValue_CarSharing(id, name, latitude, longitude, distance, externalLink, html);
    }

    @Override
    public void toJson(JsonWriter writer, CarSharing object) throws IOException {
      writer.beginObject();
      // Null strings are passed to the string adapters as they are.
      writer.name("id");
      this.idAdapter.toJson(writer, object.id());
      writer.name("name");
      this.nameAdapter.toJson(writer, object.name());
      writer.name("latitude");
      this.latitudeAdapter.toJson(writer, object.latitude());
      writer.name("longitude");
      this.longitudeAdapter.toJson(writer, object.longitude());
      writer.name("distance");
      this.distanceAdapter.toJson(writer, object.distance());
      writer.name("externalLink");
      this.externalLinkAdapter.toJson(writer, object.externalLink());
      writer.name("html");
      this.htmlAdapter.toJson(writer, object.html());
      writer.endObject();
    }
  }
}
