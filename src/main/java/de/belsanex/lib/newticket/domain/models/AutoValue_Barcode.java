/*
 * Concrete Barcode holding one string, plus a Moshi adapter that maps it to and from a JSON object
 * with the single key "barcode", skipping any other keys on read.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of Barcode.
 */
final class AutoValue_Barcode extends $AutoValue_Barcode {

  AutoValue_Barcode(
      String barcode) {
    super(barcode);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Barcode> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"barcode",};
    /**
     * Pre-encodes the key names once so selectName can match them without building Strings; it
     * returns the index into NAMES, or -1 for an unknown key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> barcodeAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.barcodeAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public Barcode fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Stays null when the object has no barcode key; the instance is created anyway.
      String barcode = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            barcode = barcodeAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_Barcode(
          barcode);
    }

    @Override
    public void toJson(JsonWriter writer, Barcode object) throws IOException {
      writer.beginObject();
      // The key is written on every call, whatever barcode() returns.
      writer.name("barcode");
      barcodeAdapter.toJson(writer, object.barcode());
      writer.endObject();
    }
  }
}
