/*
 * Concrete Country.Item holding custom1 and name, with a Moshi adapter that reads and writes both
 * under keys of the same names and skips other keys when reading.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of Country.Item.
 */
final class AutoValue_Country_Item extends $AutoValue_Country_Item {

  AutoValue_Country_Item(
      String custom1,
      String name) {
    super(custom1, name);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Country.Item> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"custom1","name",};
    /**
     * Built from NAMES; selectName returns 0 for custom1, 1 for name and -1 for any other key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> custom1Adapter;
    private final JsonAdapter<String> nameAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.custom1Adapter = adapter(moshi, String.class);
      this.nameAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      // Returns a raw JsonAdapter; the typed field it is assigned to fixes what it yields.
      return moshi.adapter(type);
    }

    @Override
    public Country.Item fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Either field missing from the input reaches the constructor as null.
      String custom1 = null;
      String name = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            custom1 = custom1Adapter.fromJson(reader);
            break;
          case 1:
            name = nameAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      // endObject requires the loop to have consumed every key and value, which the -1 branch
      // ensures for unknown ones.
      reader.endObject();
      return new AutoValue_Country_Item(
          custom1,
          name);
    }

    @Override
    public void toJson(JsonWriter writer, Country.Item object) throws IOException {
      // Both keys are written on every call, custom1 first.
      writer.beginObject();
      writer.name("custom1");
      custom1Adapter.toJson(writer, object.custom1());
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      writer.endObject();
    }
  }
}
