/*
 * Converts TarifZone values to and from JSON objects with Moshi. The abstract class only passes
 * its six constructor arguments up to $$AutoValue_TarifZone. The nested MoshiJsonAdapter does the
 * work: its constructor fetches one delegate adapter per property, fromJson streams object keys
 * into locals and builds an AutoValue_TarifZone, and toJson writes the properties back in a fixed
 * order. The key list, the switch cases and the names written by toJson must stay aligned, because
 * the switch relies on each key's position in NAMES.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

@SuppressWarnings("all")
abstract class $AutoValue_TarifZone extends $$AutoValue_TarifZone {

  $AutoValue_TarifZone(
     String foreignSystem,
     String foreignSystemID,
     String name,
     String city,
     String priceLevel,
     Boolean enable) {
    super(foreignSystem,foreignSystemID,name,city,priceLevel,enable);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TarifZone> {

    /**
     * Position in this array is the case number in fromJson, so inserting or reordering a key
     * means renumbering the switch. The JSON key "pricelevel" is all lower case while the Java
     * property is priceLevel.
     */
    private static final String[] NAMES = new String[] {"foreignSystem","foreignSystemID","name","city","pricelevel","enable",};
    /**
     * Prepared once from NAMES and shared by every adapter instance, so selectName can match keys
     * against a fixed option set.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> foreignSystemAdapter;
    private final JsonAdapter<String> foreignSystemIDAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> cityAdapter;
    private final JsonAdapter<String> priceLevelAdapter;
    private final JsonAdapter<Boolean> enableAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.foreignSystemAdapter = adapter(moshi, String.class);
      this.foreignSystemIDAdapter = adapter(moshi, String.class);
      this.nameAdapter = adapter(moshi, String.class);
      // Only the last three delegates are wrapped with nullSafe, so a JSON null for city,
      // pricelevel or enable reads as null instead of being passed to the delegate.
      this.cityAdapter = adapter(moshi, String.class).nullSafe();
      this.priceLevelAdapter = adapter(moshi, String.class).nullSafe();
      this.enableAdapter = adapter(moshi, Boolean.class).nullSafe();
    }

    /**
     * Returns a raw JsonAdapter so one helper serves every property type; the constructor assigns
     * the result to typed fields unchecked.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public TarifZone fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String foreignSystem = null;
      String foreignSystemID = null;
      String name = null;
      String city = null;
      String priceLevel = null;
      Boolean enable = null;
      // Keys may arrive in any order. A key seen twice overwrites the earlier value, and a key
      // never seen leaves its local null.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            foreignSystem = foreignSystemAdapter.fromJson(reader);
            break;
          case 1:
            foreignSystemID = foreignSystemIDAdapter.fromJson(reader);
            break;
          case 2:
            name = nameAdapter.fromJson(reader);
            break;
          case 3:
            city = cityAdapter.fromJson(reader);
            break;
          case 4:
            priceLevel = priceLevelAdapter.fromJson(reader);
            break;
          case 5:
            enable = enableAdapter.fromJson(reader);
            break;
          // selectName returns -1 for an unknown key without consuming it, so nextName must read
          // the key before skipValue drops its value; otherwise the reader would be out of step.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_TarifZone(
          foreignSystem,
          foreignSystemID,
          name,
          city,
          priceLevel,
          enable);
    }

    @Override
    public void toJson(JsonWriter writer, TarifZone object) throws IOException {
      writer.beginObject();
      writer.name("foreignSystem");
      foreignSystemAdapter.toJson(writer, object.foreignSystem());
      writer.name("foreignSystemID");
      foreignSystemIDAdapter.toJson(writer, object.foreignSystemID());
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      // The three nullable properties are left out of the output when null rather than written as
      // JSON null, while foreignSystem, foreignSystemID and name are written on every call.
      String city = object.city();
      if (city != null) {
        writer.name("city");
        cityAdapter.toJson(writer, city);
      }
      String priceLevel = object.priceLevel();
      if (priceLevel != null) {
        writer.name("pricelevel");
        priceLevelAdapter.toJson(writer, priceLevel);
      }
      Boolean enable = object.enable();
      if (enable != null) {
        writer.name("enable");
        enableAdapter.toJson(writer, enable);
      }
      writer.endObject();
    }

  }

}
