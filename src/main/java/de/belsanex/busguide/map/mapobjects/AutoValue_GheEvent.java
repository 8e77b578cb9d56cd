/*
 * Converts GheEvent to and from a JSON object with the keys name, startDate, kurzbeschreibung and
 * link. Reading matches keys through prepared options, skips unknown ones and builds the value
 * from whatever was found. Writing emits the keys in a fixed order and leaves out startDate when
 * it is null.
 */
package de.belsanex.busguide.map.mapobjects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_GheEvent extends $AutoValue_GheEvent {
  AutoValue_GheEvent(String name, String startDate, String kurzbeschreibung, String link) {
    super(name, startDate, kurzbeschreibung, link);
  }

  /**
   * Reads and writes GheEvent as a JSON object keyed by the accessor names.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<GheEvent> {
    /**
     * The order matters: selectName returns an index into this array, and the switch in fromJson
     * maps that index back to a field.
     */
    private static final String[] NAMES = {"name", "startDate", "kurzbeschreibung", "link"};

    /**
     * Built once, so reading matches each key against prepared names.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> startDateAdapter;
    private final JsonAdapter<String> kurzbeschreibungAdapter;
    private final JsonAdapter<String> linkAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = adapter(moshi, String.class);
      // Only the start date may be null.
      this.startDateAdapter = adapter(moshi, String.class).nullSafe();
      this.kurzbeschreibungAdapter = adapter(moshi, String.class);
      this.linkAdapter = adapter(moshi, String.class);
    }

    /**
     * Returns a raw adapter so that it can be assigned to each typed field.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public GheEvent fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      String startDate = null;
      String kurzbeschreibung = null;
      String link = null;
      // A key that appears twice keeps its later value; a key that is missing leaves its field
      // null.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            name = this.nameAdapter.fromJson(reader);
            break;
          case 1:
            startDate = this.startDateAdapter.fromJson(reader);
            break;
          case 2:
            kurzbeschreibung = this.kurzbeschreibungAdapter.fromJson(reader);
            break;
          case 3:
            link = this.linkAdapter.fromJson(reader);
            break;
          // selectName gives -1 for an unknown key without consuming it, so the name is read here
          // and its value skipped, whatever its shape.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_GheEvent(name, startDate, kurzbeschreibung, link);
    }

    @Override
    public void toJson(JsonWriter writer, GheEvent object) throws IOException {
      writer.beginObject();
      writer.name("name");
      this.nameAdapter.toJson(writer, object.name());
      String startDate = object.startDate();
      // Only startDate is left out when it is null; the other three keys are written every time.
      if (startDate != null) {
        writer.name("startDate");
        this.startDateAdapter.toJson(writer, startDate);
      }
      writer.name("kurzbeschreibung");
      this.kurzbeschreibungAdapter.toJson(writer, object.kurzbeschreibung());
      writer.name("link");
      this.linkAdapter.toJson(writer, object.link());
      writer.endObject();
    }
  }
}
