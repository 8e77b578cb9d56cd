/*
 * Converts GheLocation to and from a JSON object with the keys name, strasse, plz, ort and events.
 * Events is a list handled by a Moshi list adapter over GheEvent. Reading skips unknown keys and
 * leaves missing ones null. Writing always emits name and events, and emits strasse, plz and ort
 * only when they are not null.
 */
package de.belsanex.busguide.map.mapobjects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class AutoValue_GheLocation extends $AutoValue_GheLocation {
  AutoValue_GheLocation(String name, String strasse, String plz, String ort, List<GheEvent> events) {
    super(name, strasse, plz, ort, events);
  }

  /**
   * Reads and writes GheLocation as a JSON object keyed by the accessor names.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<GheLocation> {
    /**
     * Each index here is a case label in fromJson.
     */
    private static final String[] NAMES = {"name", "strasse", "plz", "ort", "events"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> strasseAdapter;
    private final JsonAdapter<String> plzAdapter;
    private final JsonAdapter<String> ortAdapter;
    private final JsonAdapter<List<GheEvent>> eventsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = adapter(moshi, String.class);
      // nullSafe turns a JSON null for these three into null without calling the String adapter;
      // name and events have no such wrapper.
      this.strasseAdapter = adapter(moshi, String.class).nullSafe();
      this.plzAdapter = adapter(moshi, String.class).nullSafe();
      this.ortAdapter = adapter(moshi, String.class).nullSafe();
      // Types.newParameterizedType describes List<GheEvent>, so Moshi builds a list adapter that
      // uses its GheEvent adapter for each element.
      this.eventsAdapter = adapter(moshi, Types.newParameterizedType(List.class, GheEvent.class));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public GheLocation fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      String strasse = null;
      String plz = null;
      String ort = null;
      List<GheEvent> events = null;
      // Example: {"name":"A","x":1,"events":[]} gives name A, an empty events list, and null
      // strasse, plz and ort, while "x" is skipped.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            name = this.nameAdapter.fromJson(reader);
            break;
          case 1:
            strasse = this.strasseAdapter.fromJson(reader);
            break;
          case 2:
            plz = this.plzAdapter.fromJson(reader);
            break;
          case 3:
            ort = this.ortAdapter.fromJson(reader);
            break;
          case 4:
            events = this.eventsAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_GheLocation(name, strasse, plz, ort, events);
    }

    @Override
    public void toJson(JsonWriter writer, GheLocation object) throws IOException {
      writer.beginObject();
      writer.name("name");
      this.nameAdapter.toJson(writer, object.name());
      // A null optional field is dropped entirely, and reading the output back yields null again
      // through the missing key.
      if (object.strasse() != null) {
        writer.name("strasse");
        this.strasseAdapter.toJson(writer, object.strasse());
      }
      if (object.plz() != null) {
        writer.name("plz");
        this.plzAdapter.toJson(writer, object.plz());
      }
      if (object.ort() != null) {
        writer.name("ort");
        this.ortAdapter.toJson(writer, object.ort());
      }
      writer.name("events");
      this.eventsAdapter.toJson(writer, object.events());
      writer.endObject();
    }
  }
}
