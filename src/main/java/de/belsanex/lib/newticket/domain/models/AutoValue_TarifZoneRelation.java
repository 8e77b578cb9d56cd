/*
 * Holds a fare relation between zones and converts it to and from a JSON object through the nested
 * Moshi adapter. Three JSON keys differ in case from their Java fields: priceLevel, barTarif and
 * zeitTarif travel as pricelevel, bartarif and zeittarif. fromJson collects matching keys into
 * locals and builds the value at the end. toJson always writes pv, pricelevel, tariffID and both
 * flags, and writes viaText, startZoneName, stopZoneName and startZoneId only when they are
 * non-null.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of TarifZoneRelation.
 */
final class AutoValue_TarifZoneRelation extends $AutoValue_TarifZoneRelation {

  /**
   * Most parameters here are Strings or booleans, so the order must match the superclass exactly.
   * fromJson passes the values in this same order.
   */
  AutoValue_TarifZoneRelation(
      String pv,
      String priceLevel,
      String viaText,
      String startZoneName,
      String stopZoneName,
      String tariffID,
      boolean barTarif,
      boolean zeitTarif,
      String startZoneId) {
    super(pv, priceLevel, viaText, startZoneName, stopZoneName, tariffID, barTarif, zeitTarif, startZoneId);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TarifZoneRelation> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"pv","pricelevel","viaText","startZoneName","stopZoneName","tariffID","bartarif","zeittarif","startZoneId",};
    /**
     * Matching is exact, so a key spelled priceLevel or barTarif returns -1 and is skipped rather
     * than filling its field.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> pvAdapter;
    private final JsonAdapter<String> priceLevelAdapter;
    private final JsonAdapter<String> viaTextAdapter;
    private final JsonAdapter<String> startZoneNameAdapter;
    private final JsonAdapter<String> stopZoneNameAdapter;
    private final JsonAdapter<String> tariffIDAdapter;
    private final JsonAdapter<Boolean> barTarifAdapter;
    private final JsonAdapter<Boolean> zeitTarifAdapter;
    private final JsonAdapter<String> startZoneIdAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.pvAdapter = adapter(moshi, String.class);
      this.priceLevelAdapter = adapter(moshi, String.class);
      this.viaTextAdapter = adapter(moshi, String.class).nullSafe();
      this.startZoneNameAdapter = adapter(moshi, String.class).nullSafe();
      this.stopZoneNameAdapter = adapter(moshi, String.class).nullSafe();
      this.tariffIDAdapter = adapter(moshi, String.class);
      // Both flag delegates are looked up for primitive boolean and are not wrapped in nullSafe,
      // matching the primitive fields they fill.
      this.barTarifAdapter = adapter(moshi, boolean.class);
      this.zeitTarifAdapter = adapter(moshi, boolean.class);
      this.startZoneIdAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Example: {"pv":"X","pricelevel":"2","barTarif":true} gives pv "X" and priceLevel "2".
     * barTarif stays false, because "barTarif" does not match "bartarif" and is skipped.
     */
    @Override
    public TarifZoneRelation fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String pv = null;
      String priceLevel = null;
      String viaText = null;
      String startZoneName = null;
      String stopZoneName = null;
      String tariffID = null;
      // The flags default to false, so JSON that omits bartarif or zeittarif reads as false for
      // that flag.
      boolean barTarif = false;
      boolean zeitTarif = false;
      String startZoneId = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            pv = pvAdapter.fromJson(reader);
            break;
          case 1:
            priceLevel = priceLevelAdapter.fromJson(reader);
            break;
          case 2:
            viaText = viaTextAdapter.fromJson(reader);
            break;
          case 3:
            startZoneName = startZoneNameAdapter.fromJson(reader);
            break;
          case 4:
            stopZoneName = stopZoneNameAdapter.fromJson(reader);
            break;
          case 5:
            tariffID = tariffIDAdapter.fromJson(reader);
            break;
          case 6:
            barTarif = barTarifAdapter.fromJson(reader);
            break;
          case 7:
            zeitTarif = zeitTarifAdapter.fromJson(reader);
            break;
          case 8:
            startZoneId = startZoneIdAdapter.fromJson(reader);
            break;
          // An unmatched name is still pending after selectName, so it is consumed first and then
          // its value is skipped whole, nested objects included.
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_TarifZoneRelation(
          pv,
          priceLevel,
          viaText,
          startZoneName,
          stopZoneName,
          tariffID,
          barTarif,
          zeitTarif,
          startZoneId);
    }

    /**
     * The two flags are boxed for their delegates and always written. The four nullSafe fields are
     * checked first, so a null one produces no key.
     */
    @Override
    public void toJson(JsonWriter writer, TarifZoneRelation object) throws IOException {
      writer.beginObject();
      writer.name("pv");
      pvAdapter.toJson(writer, object.pv());
      writer.name("pricelevel");
      priceLevelAdapter.toJson(writer, object.priceLevel());
      String viaText = object.viaText();
      if (viaText != null) {
        writer.name("viaText");
        viaTextAdapter.toJson(writer, viaText);
      }
      String startZoneName = object.startZoneName();
      if (startZoneName != null) {
        writer.name("startZoneName");
        startZoneNameAdapter.toJson(writer, startZoneName);
      }
      String stopZoneName = object.stopZoneName();
      if (stopZoneName != null) {
        writer.name("stopZoneName");
        stopZoneNameAdapter.toJson(writer, stopZoneName);
      }
      writer.name("tariffID");
      tariffIDAdapter.toJson(writer, object.tariffID());
      writer.name("bartarif");
      barTarifAdapter.toJson(writer, object.barTarif());
      writer.name("zeittarif");
      zeitTarifAdapter.toJson(writer, object.zeitTarif());
      String startZoneId = object.startZoneId();
      if (startZoneId != null) {
        writer.name("startZoneId");
        startZoneIdAdapter.toJson(writer, startZoneId);
      }
      writer.endObject();
    }
  }
}
