/*
 * Wraps a single tag name and reads or writes it as a JSON object with one key, name, through the
 * nested Moshi adapter. Any other key in the input is skipped.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of Ticket.TagJson.
 */
final class AutoValue_Ticket_TagJson extends $AutoValue_Ticket_TagJson {

  AutoValue_Ticket_TagJson(
      String name) {
    super(name);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Ticket.TagJson> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"name",};
    /**
     * With one entry, selectName returns 0 for name and -1 for anything else.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * An object without name, such as {}, yields a tag whose name is null. A repeated name keeps
     * the last value.
     */
    @Override
    public Ticket.TagJson fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            name = nameAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_Ticket_TagJson(
          name);
    }

    /**
     * The name key is written unconditionally, with no null check like those on the optional
     * fields of other adapters.
     */
    @Override
    public void toJson(JsonWriter writer, Ticket.TagJson object) throws IOException {
      writer.beginObject();
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      writer.endObject();
    }
  }
}
