/*
 * Holds the concrete RentalBike value class and a Moshi adapter that maps it to and from a JSON
 * object. fromJson() accepts fields in any order by matching each name against a fixed option
 * table, skips unknown ones and builds the value from whatever it found. toJson() writes the
 * fields in the table's order and leaves uid and available out when they are null.
 */
package de.belsanex.busguide.rentalbikes;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_RentalBike extends $AutoValue_RentalBike {
  /**
   * Takes the eight fields in the same order as NAMES and hands them to the parent unchanged.
   */
  AutoValue_RentalBike(String uid, String id, String name, double latitude, double longitude, int distance, String externalLink, Integer available) {
    super(uid, id, name, latitude, longitude, distance, externalLink, available);
  }

  /**
   * Reads and writes RentalBike keyed by the accessor names; uid and available may be absent.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<RentalBike> {
    /**
     * The index of each name here is the number selectName() returns in fromJson(), so reordering
     * this array means reordering the switch cases too.
     */
    private static final String[] NAMES = {"uid", "id", "name", "latitude", "longitude", "distance", "externalLink", "available"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> uidAdapter;
    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<Double> latitudeAdapter;
    private final JsonAdapter<Double> longitudeAdapter;
    private final JsonAdapter<Integer> distanceAdapter;
    private final JsonAdapter<String> externalLinkAdapter;
    private final JsonAdapter<Integer> availableAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Only uid and available are wrapped in nullSafe(), so only for them does a JSON null read
      // as null and a null value write as JSON null.
      this.uidAdapter = adapter(moshi, String.class).nullSafe();
      this.idAdapter = adapter(moshi, String.class);
      this.nameAdapter = adapter(moshi, String.class);
      this.latitudeAdapter = adapter(moshi, double.class);
      this.longitudeAdapter = adapter(moshi, double.class);
      this.distanceAdapter = adapter(moshi, int.class);
      this.externalLinkAdapter = adapter(moshi, String.class);
      this.availableAdapter = adapter(moshi, Integer.class).nullSafe();
    }

    /**
     * The raw return type lets one helper serve every field type; each assignment in the
     * constructor is therefore unchecked.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public RentalBike fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String uid = null;
      String id = null;
      String name = null;
      // Defaults for fields the JSON lacks: strings stay null and numbers stay 0, e.g. {"id":"7"}
      // gives name null, latitude 0.0 and distance 0.
      double latitude = 0.0d;
      double longitude = 0.0d;
      int distance = 0;
      String externalLink = null;
      Integer available = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            uid = this.uidAdapter.fromJson(reader);
            break;
          case 1:
            id = this.idAdapter.fromJson(reader);
            break;
          case 2:
            name = this.nameAdapter.fromJson(reader);
            break;
          case 3:
            latitude = this.latitudeAdapter.fromJson(reader);
            break;
          case 4:
            longitude = this.longitudeAdapter.fromJson(reader);
            break;
          case 5:
            distance = this.distanceAdapter.fromJson(reader);
            break;
          case 6:
            externalLink = this.externalLinkAdapter.fromJson(reader);
            break;
          case 7:
            available = this.availableAdapter.fromJson(reader);
            break;
          default:
            // selectName() returns -1 for a name not in NAMES without consuming it, so the name is
            // read first and then its value is skipped.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_RentalBike(uid, id, name, latitude, longitude, distance, externalLink, available);
    }

    @Override
    public void toJson(JsonWriter writer, RentalBike object) throws IOException {
      writer.beginObject();
      // A null uid is left out entirely rather than written, which fromJson() reads back as null.
      if (object.uid() != null) {
        writer.name("uid");
        this.uidAdapter.toJson(writer, object.uid());
      }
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
      if (object.available() != null) {
        writer.name("available");
        this.availableAdapter.toJson(writer, object.available());
      }
      writer.endObject();
    }
  }
}
