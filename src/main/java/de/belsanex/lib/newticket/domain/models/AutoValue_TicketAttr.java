/*
 * Holds a ticket attribute of name, value and integer type. The nested Moshi adapter converts it
 * to and from a flat JSON object with the keys name, value and type. None of the three delegates
 * is wrapped in nullSafe, and toJson writes all three keys every time.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of TicketAttr.
 */
final class AutoValue_TicketAttr extends $AutoValue_TicketAttr {

  AutoValue_TicketAttr(
      String name,
      String value,
      int type) {
    super(name, value, type);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TicketAttr> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"name","value","type",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> valueAdapter;
    private final JsonAdapter<Integer> typeAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = adapter(moshi, String.class);
      this.valueAdapter = adapter(moshi, String.class);
      // Looked up for primitive int; fromJson unboxes its Integer result into the int local.
      this.typeAdapter = adapter(moshi, int.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public TicketAttr fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      String value = null;
      // type stays 0 when its key is absent, so {"name":"a","value":"b"} reads as type 0.
      int type = 0;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            name = nameAdapter.fromJson(reader);
            break;
          case 1:
            value = valueAdapter.fromJson(reader);
            break;
          case 2:
            type = typeAdapter.fromJson(reader);
            break;
          // The unmatched name must be consumed before its value can be skipped; otherwise the
          // loop would see the same name again.
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_TicketAttr(
          name,
          value,
          type);
    }

    /**
     * type() is boxed to Integer for the delegate. The key order is fixed as name, value, type,
     * whatever order the input had.
     */
    @Override
    public void toJson(JsonWriter writer, TicketAttr object) throws IOException {
      writer.beginObject();
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      writer.name("value");
      valueAdapter.toJson(writer, object.value());
      writer.name("type");
      typeAdapter.toJson(writer, object.type());
      writer.endObject();
    }
  }
}
