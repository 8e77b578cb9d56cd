/*
 * Converts Region values to and from JSON objects with Moshi, and passes the five property values
 * up to the parent constructor. The adapter gets a delegate per property from Moshi. fromJson
 * reads keys in any order into locals and hands them to AutoValue_Region, and toJson writes the
 * keys back under the same names.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_Region extends $$AutoValue_Region {
  $AutoValue_Region(
      String pv,
      String viaTextLongName,
      String tariffID,
      String displayText,
      Boolean selected) {
    super(pv, viaTextLongName, tariffID, displayText, selected);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Region> {
    /**
     * Array positions are the indices selectName returns and must stay aligned with the switch
     * cases in fromJson.
     */
    private static final String[] NAMES = {"pv", "viaTextLongName", "tariffID", "displayText", "selected"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> pvAdapter;
    private final JsonAdapter<String> viaTextLongNameAdapter;
    private final JsonAdapter<String> tariffIDAdapter;
    private final JsonAdapter<String> displayTextAdapter;
    private final JsonAdapter<Boolean> selectedAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.pvAdapter = adapter(moshi, String.class);
      this.viaTextLongNameAdapter = adapter(moshi, String.class);
      this.tariffIDAdapter = adapter(moshi, String.class);
      this.displayTextAdapter = adapter(moshi, String.class);
      // Only the Boolean adapter is nullSafe, so a JSON null for selected becomes a null Boolean
      // rather than a failure in the delegate.
      this.selectedAdapter = adapter(moshi, Boolean.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public Region fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String pv = null;
      String viaTextLongName = null;
      String tariffID = null;
      String displayText = null;
      // selected is a boxed Boolean, so an absent key stays null instead of defaulting to false.
      Boolean selected = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            pv = pvAdapter.fromJson(reader);
            break;
          case 1:
            viaTextLongName = viaTextLongNameAdapter.fromJson(reader);
            break;
          case 2:
            tariffID = tariffIDAdapter.fromJson(reader);
            break;
          case 3:
            displayText = displayTextAdapter.fromJson(reader);
            break;
          case 4:
            selected = selectedAdapter.fromJson(reader);
            break;
          // Unmatched keys yield -1. Reading the name and skipping its value, including nested
          // objects or arrays, keeps the reader aligned for the next key.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_Region(
          pv,
          viaTextLongName,
          tariffID,
          displayText,
          selected);
    }

    @Override
    public void toJson(JsonWriter writer, Region object) throws IOException {
      writer.beginObject();
      writer.name("pv");
      pvAdapter.toJson(writer, object.pv());
      writer.name("viaTextLongName");
      viaTextLongNameAdapter.toJson(writer, object.viaTextLongName());
      writer.name("tariffID");
      tariffIDAdapter.toJson(writer, object.tariffID());
      writer.name("displayText");
      displayTextAdapter.toJson(writer, object.displayText());
      // When selected is null the key is omitted, so reading that output back gives null again.
      // The four strings are written even when null.
      Boolean selected = object.selected();
      if (selected != null) {
        writer.name("selected");
        selectedAdapter.toJson(writer, selected);
      }
      writer.endObject();
    }
  }
}
