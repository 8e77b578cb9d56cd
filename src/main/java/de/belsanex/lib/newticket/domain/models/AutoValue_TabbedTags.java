/*
 * Holds a name and a list of ticket tags, with a Moshi adapter that maps them to the JSON keys
 * "name" and "tags". The constructor resolves a String adapter and a list adapter once from the
 * given Moshi and reuses them. fromJson skips unknown keys and leaves a missing key's value null.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The final value class of TabbedTags.
 */
final class AutoValue_TabbedTags extends $AutoValue_TabbedTags {

  AutoValue_TabbedTags(
      String name,
      List<Ticket.Tag> tags) {
    super(name, tags);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TabbedTags> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"name","tags",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<List<Ticket.Tag>> tagsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = adapter(moshi, String.class);
      // A parameterized List<Ticket.Tag> type is built so Moshi resolves a list adapter that reads
      // each element with its Ticket.Tag adapter; List.class alone would carry no element type.
      this.tagsAdapter = adapter(moshi, Types.newParameterizedType(List.class, Ticket.Tag.class));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public TabbedTags fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      List<Ticket.Tag> tags = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            name = nameAdapter.fromJson(reader);
            break;
          case 1:
            tags = tagsAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_TabbedTags(
          name,
          tags);
    }

    @Override
    public void toJson(JsonWriter writer, TabbedTags object) throws IOException {
      writer.beginObject();
      // Both keys are always written, with no null check here, so a null name or tags is handed to
      // its delegate adapter.
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      writer.name("tags");
      tagsAdapter.toJson(writer, object.tags());
      writer.endObject();
    }
  }
}
