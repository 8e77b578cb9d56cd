/*
 * Concrete CustomerTag with a Moshi adapter for its four fields. Only value is optional: it is
 * read through a nullSafe adapter and left out of the output when null, while id, name and
 * fromAnonymous are written every time. fromAnonymous is a primitive, so it falls back to false
 * when its key is missing.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of CustomerTag.
 */
final class AutoValue_CustomerTag extends $AutoValue_CustomerTag {

  AutoValue_CustomerTag(
      String id,
      String name,
      String value,
      boolean fromAnonymous) {
    super(id, name, value, fromAnonymous);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<CustomerTag> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"id","name","value","fromAnonymous",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> valueAdapter;
    private final JsonAdapter<Boolean> fromAnonymousAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.idAdapter = adapter(moshi, String.class);
      this.nameAdapter = adapter(moshi, String.class);
      // nullSafe lets a JSON null for value read as a Java null.
      this.valueAdapter = adapter(moshi, String.class).nullSafe();
      this.fromAnonymousAdapter = adapter(moshi, boolean.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public CustomerTag fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String name = null;
      String value = null;
      // A tag read without a fromAnonymous key gets false.
      boolean fromAnonymous = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = idAdapter.fromJson(reader);
            break;
          case 1:
            name = nameAdapter.fromJson(reader);
            break;
          case 2:
            value = valueAdapter.fromJson(reader);
            break;
          case 3:
            // The Boolean returned is unboxed into the primitive local, so a JSON null here cannot
            // become a stored value.
            fromAnonymous = fromAnonymousAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_CustomerTag(
          id,
          name,
          value,
          fromAnonymous);
    }

    @Override
    public void toJson(JsonWriter writer, CustomerTag object) throws IOException {
      // Keys are written in NAMES order, with value skipped when absent.
      writer.beginObject();
      writer.name("id");
      idAdapter.toJson(writer, object.id());
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      String value = object.value();
      // For a tag whose value is null the output has only id, name and fromAnonymous, for example
      // {"id":"1","name":"n","fromAnonymous":false}.
      if (value != null) {
        writer.name("value");
        valueAdapter.toJson(writer, value);
      }
      writer.name("fromAnonymous");
      fromAnonymousAdapter.toJson(writer, object.fromAnonymous());
      writer.endObject();
    }
  }
}
