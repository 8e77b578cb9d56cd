/*
 * Converts MapFilter values to and from JSON through Moshi, while the outer class only passes its
 * six values on to MapFilterIntermediate. The nested adapter resolves one delegate adapter per
 * property once, in its constructor. fromJson then walks the object key by key, matches each name
 * against a fixed table and hands the value to that property's delegate. It then builds an
 * AutoValue_MapFilter from whatever was collected. toJson mirrors this, writing name first and
 * each other property only when it is non-null.
 */
package de.belsanex.busguide.map.vehiclefilter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_MapFilter extends MapFilterIntermediate {
  AutoValue_MapFilter(
      String name,
      Boolean hasSubFilter,
      String key,
      Boolean checked,
      String type,
      String image) {
    super(name, hasSubFilter, key, checked, type, image);
  }

  /**
   * Reads and writes MapFilter as a JSON object. key is read from and written to the JSON name
   * service; only name is required.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<MapFilter> {
    /**
     * Order matters: selectName returns an index into this array, and the case numbers in fromJson
     * assume name is 0 through image at 5. So the JSON key service is read into key as case 2.
     */
    private static final String[] NAMES = {"name", "hasSubFilter", "service", "checked", "type", "image"};

    /**
     * Built once so that selectName can match each key against a prepared table.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<Boolean> hasSubFilterAdapter;
    private final JsonAdapter<String> keyAdapter;
    private final JsonAdapter<Boolean> checkedAdapter;
    private final JsonAdapter<String> typeAdapter;
    private final JsonAdapter<String> imageAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = adapter(moshi, String.class);
      // nullSafe lets a JSON null read back as a null value for these optional properties; the
      // name delegate gets no such wrapper.
      this.hasSubFilterAdapter = adapter(moshi, Boolean.class).nullSafe();
      this.keyAdapter = adapter(moshi, String.class).nullSafe();
      this.checkedAdapter = adapter(moshi, Boolean.class).nullSafe();
      this.typeAdapter = adapter(moshi, String.class).nullSafe();
      this.imageAdapter = adapter(moshi, String.class).nullSafe();
    }

    /**
     * Returns a raw JsonAdapter so that this one helper can be assigned to each typed field
     * without a cast.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public MapFilter fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      Boolean hasSubFilter = null;
      String key = null;
      Boolean checked = null;
      String type = null;
      String image = null;
      // Keys may come in any order. A repeated key overwrites the earlier value, and a key that
      // never appears leaves its local null.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            name = this.nameAdapter.fromJson(reader);
            break;
          case 1:
            hasSubFilter = this.hasSubFilterAdapter.fromJson(reader);
            break;
          case 2:
            key = this.keyAdapter.fromJson(reader);
            break;
          case 3:
            checked = this.checkedAdapter.fromJson(reader);
            break;
          case 4:
            type = this.typeAdapter.fromJson(reader);
            break;
          case 5:
            image = this.imageAdapter.fromJson(reader);
            break;
          default:
            // selectName answers -1 for an unknown name without consuming it, so the name must be
            // read before its value can be skipped; unknown keys are thereby ignored.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_MapFilter(name, hasSubFilter, key, checked, type, image);
    }

    @Override
    public void toJson(JsonWriter writer, MapFilter object) throws IOException {
      writer.beginObject();
      writer.name("name");
      this.nameAdapter.toJson(writer, object.name());
      // Null optional properties are left out rather than written, so reading the output back
      // gives null for them again. name is written on every call.
      if (object.hasSubFilter() != null) {
        writer.name("hasSubFilter");
        this.hasSubFilterAdapter.toJson(writer, object.hasSubFilter());
      }
      if (object.key() != null) {
        writer.name("service");
        this.keyAdapter.toJson(writer, object.key());
      }
      if (object.checked() != null) {
        writer.name("checked");
        this.checkedAdapter.toJson(writer, object.checked());
      }
      if (object.type() != null) {
        writer.name("type");
        this.typeAdapter.toJson(writer, object.type());
      }
      if (object.image() != null) {
        writer.name("image");
        this.imageAdapter.toJson(writer, object.image());
      }
      writer.endObject();
    }
  }
}
