/*
 * Holds a tariff station and converts it to and from a JSON object through the nested Moshi
 * adapter. The adapter's constructor looks up one delegate per field from the given Moshi
 * instance. fromJson matches each incoming key against a fixed key table and fills local
 * variables, then builds the station once the object closes. toJson writes the keys in table
 * order. Latitude, longitude, zone, layer and tarifZone are optional: their delegates are wrapped
 * with nullSafe and their keys are left out when null, while id, name, locality and wabe are
 * always written.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of TarifStation.
 */
final class AutoValue_TarifStation extends $AutoValue_TarifStation {

  /**
   * Arguments go to the superclass in this exact order. zone, wabe and layer are all Strings, so
   * swapping two of them here or in fromJson would still compile.
   */
  AutoValue_TarifStation(
      String id,
      String name,
      String locality,
      Double latitude,
      Double longitude,
      String zone,
      String wabe,
      String layer,
      TarifZone tarifZone) {
    super(id, name, locality, latitude, longitude, zone, wabe, layer, tarifZone);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TarifStation> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"id","name","locality","latitude","longitude","zone","wabe","layer","tarifZone",};
    /**
     * Built once from NAMES and shared by every read, so selectName can match the next key against
     * all nine names and return its index, or -1 when none matches.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> localityAdapter;
    private final JsonAdapter<Double> latitudeAdapter;
    private final JsonAdapter<Double> longitudeAdapter;
    private final JsonAdapter<String> zoneAdapter;
    private final JsonAdapter<String> wabeAdapter;
    private final JsonAdapter<String> layerAdapter;
    private final JsonAdapter<TarifZone> tarifZoneAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.idAdapter = adapter(moshi, String.class);
      this.nameAdapter = adapter(moshi, String.class);
      this.localityAdapter = adapter(moshi, String.class);
      // nullSafe lets a JSON null read as a null Double for this optional field; the four
      // delegates without it belong to the keys that toJson always writes.
      this.latitudeAdapter = adapter(moshi, Double.class).nullSafe();
      this.longitudeAdapter = adapter(moshi, Double.class).nullSafe();
      this.zoneAdapter = adapter(moshi, String.class).nullSafe();
      this.wabeAdapter = adapter(moshi, String.class);
      this.layerAdapter = adapter(moshi, String.class).nullSafe();
      this.tarifZoneAdapter = adapter(moshi, TarifZone.class).nullSafe();
    }

    /**
     * Returns the raw JsonAdapter type so one helper can fill fields with different type
     * parameters, at the cost of an unchecked conversion.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Keys may arrive in any order. A key that appears twice keeps the later value, and a missing
     * key leaves its field null. Example: {"id":"7","extra":1,"wabe":"A"} gives id "7" and wabe
     * "A", and extra falls into the -1 branch.
     */
    @Override
    public TarifStation fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String name = null;
      String locality = null;
      Double latitude = null;
      Double longitude = null;
      String zone = null;
      String wabe = null;
      String layer = null;
      TarifZone tarifZone = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = idAdapter.fromJson(reader);
            break;
          case 1:
            name = nameAdapter.fromJson(reader);
            break;
          case 2:
            locality = localityAdapter.fromJson(reader);
            break;
          case 3:
            latitude = latitudeAdapter.fromJson(reader);
            break;
          case 4:
            longitude = longitudeAdapter.fromJson(reader);
            break;
          case 5:
            zone = zoneAdapter.fromJson(reader);
            break;
          case 6:
            wabe = wabeAdapter.fromJson(reader);
            break;
          case 7:
            layer = layerAdapter.fromJson(reader);
            break;
          case 8:
            tarifZone = tarifZoneAdapter.fromJson(reader);
            break;
          // selectName does not consume a name it cannot match, so nextName must run before
          // skipValue, or the skip would land on the name instead of its value.
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_TarifStation(
          id,
          name,
          locality,
          latitude,
          longitude,
          zone,
          wabe,
          layer,
          tarifZone);
    }

    /**
     * Each optional field is read once into a local, and its key is written only when that local
     * is non-null. A station without coordinates therefore has no latitude or longitude keys at
     * all.
     */
    @Override
    public void toJson(JsonWriter writer, TarifStation object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.toJson(writer, object.id());
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      writer.name("locality");
      localityAdapter.toJson(writer, object.locality());
      Double latitude = object.latitude();
      if (latitude != null) {
        writer.name("latitude");
        latitudeAdapter.toJson(writer, latitude);
      }
      Double longitude = object.longitude();
      if (longitude != null) {
        writer.name("longitude");
        longitudeAdapter.toJson(writer, longitude);
      }
      String zone = object.zone();
      if (zone != null) {
        writer.name("zone");
        zoneAdapter.toJson(writer, zone);
      }
      writer.name("wabe");
      wabeAdapter.toJson(writer, object.wabe());
      String layer = object.layer();
      if (layer != null) {
        writer.name("layer");
        layerAdapter.toJson(writer, layer);
      }
      TarifZone tarifZone = object.tarifZone();
      if (tarifZone != null) {
        writer.name("tarifZone");
        tarifZoneAdapter.toJson(writer, tarifZone);
      }
      writer.endObject();
    }
  }
}
