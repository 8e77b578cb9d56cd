/*
 * Holds a TrafficDisruption value made of title, description and publication date, and converts it
 * to and from JSON with Moshi. The constructor only passes the three values on to the superclass.
 * The nested adapter looks up one Moshi adapter per field when it is built. fromJson then walks
 * the object's keys, matches each against the fixed name table and hands the value to that field's
 * adapter. toJson writes the three keys in the same order.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

final class AutoValue_TrafficDisruption extends $AutoValue_TrafficDisruption {
  AutoValue_TrafficDisruption(
      String title,
      String description,
      Date pubDate) {
    super(title, description, pubDate);
  }

  /**
   * Reads and writes TrafficDisruption as a JSON object keyed by the accessor names.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<TrafficDisruption> {
    /**
     * A name's position in this array is its case label in fromJson (0 title, 1 description, 2
     * pubDate), so reordering the array without changing the switch would swap fields.
     */
    private static final String[] NAMES = {"title", "description", "pubDate"};

    /**
     * Built once per class and shared by every adapter instance, so selectName can match keys
     * against a prepared table.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<Date> pubDateAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.titleAdapter = adapter(moshi, String.class);
      this.descriptionAdapter = adapter(moshi, String.class);
      this.pubDateAdapter = adapter(moshi, Date.class);
    }

    /**
     * The raw return type lets the result be assigned to each typed field without a cast.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public TrafficDisruption fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String title = null;
      String description = null;
      Date pubDate = null;
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        // An unknown key, such as an extra "id" the server sends, is consumed and its value
        // skipped, so parsing goes on instead of failing.
        if (index == -1) {
          reader.nextName();
          reader.skipValue();
          continue;
        }
        switch (index) {
          case 0:
            title = this.titleAdapter.fromJson(reader);
            break;
          case 1:
            description = this.descriptionAdapter.fromJson(reader);
            break;
          case 2:
            pubDate = this.pubDateAdapter.fromJson(reader);
            break;
          default:
            // will never happen.
        }
      }
      reader.endObject();
      // A key that was absent from the JSON leaves its local variable null when the constructor is
      // called.
      return new AutoValue_TrafficDisruption(title, description, pubDate);
    }

    @Override
    public void toJson(JsonWriter writer, TrafficDisruption object) throws IOException {
      // All three keys are written every time, in NAMES order, and a null value is handed to the
      // field adapter as it is.
      writer.beginObject();
      writer.name("title");
      this.titleAdapter.toJson(writer, object.title());
      writer.name("description");
      this.descriptionAdapter.toJson(writer, object.description());
      writer.name("pubDate");
      this.pubDateAdapter.toJson(writer, object.pubDate());
      writer.endObject();
    }
  }
}
