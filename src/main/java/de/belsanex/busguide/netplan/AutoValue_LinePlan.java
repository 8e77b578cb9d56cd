/*
 * Concrete LinePlan value with a Moshi adapter that reads and writes id, title and date as a JSON
 * object. fromJson matches keys by their index in NAMES, fills what it finds and leaves the rest
 * null. toJson writes the three names in the same order. The date goes through whatever Date
 * adapter the given Moshi supplies.
 */
package de.belsanex.busguide.netplan;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

/**
 * The final value class of LinePlan.
 */
final class AutoValue_LinePlan extends $AutoValue_LinePlan {

  AutoValue_LinePlan(
      String id,
      String title,
      Date date) {
    super(id, title, date);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LinePlan> {

    /**
     * The trailing comma adds no element; the order here fixes the case labels below.
     */
    private static final String[] NAMES = new String[] {"id", "title", "date",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<Date> dateAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.idAdapter = adapter(moshi, String.class);
      this.titleAdapter = adapter(moshi, String.class);
      // Moshi has no built-in Date adapter, so the Moshi passed in must have one registered or
      // this lookup fails.
      this.dateAdapter = adapter(moshi, Date.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public LinePlan fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String title = null;
      Date date = null;
      while (reader.hasNext()) {
        // selectName yields only 0 to 2 or -1 here, so the four cases cover every result.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = idAdapter.fromJson(reader);
            break;
          case 1:
            title = titleAdapter.fromJson(reader);
            break;
          case 2:
            date = dateAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_LinePlan(
          id,
          title,
          date);
    }

    @Override
    public void toJson(JsonWriter writer, LinePlan object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.toJson(writer, object.id());
      writer.name("title");
      titleAdapter.toJson(writer, object.title());
      writer.name("date");
      dateAdapter.toJson(writer, object.date());
      writer.endObject();
    }
  }
}
