/*
 * Converts TransportLines to and from a JSON object through Moshi, using delegate adapters for the
 * title string, the int type and the list of line names. fromJson fills three locals from
 * whichever keys appear and passes them to the TransportLinesBase constructor. toJson writes all
 * three keys on every call.
 */
package de.belsanex.busguide.map.vehiclefilter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class AutoValue_TransportLines extends TransportLinesBase {
  AutoValue_TransportLines(String title, int type, List<String> objects) {
    super(title, type, objects);
  }

  /**
   * Reads and writes TransportLines as a JSON object with the keys title, type and objects.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<TransportLines> {
    private static final String[] NAMES = {"title", "type", "objects"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<Integer> typeAdapter;
    private final JsonAdapter<List<String>> objectsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.titleAdapter = adapter(moshi, String.class);
      // type uses the primitive int adapter, and its result is unboxed into the local in fromJson.
      this.typeAdapter = adapter(moshi, int.class);
      // Types.newParameterizedType describes List<String>, so Moshi looks up an adapter that
      // converts the elements as strings, not a raw List.
      this.objectsAdapter = adapter(moshi, Types.newParameterizedType(List.class, String.class));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public TransportLines fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String title = null;
      // A missing type key leaves 0, while a missing title or objects stays null and reaches the
      // constructor as null.
      int type = 0;
      List<String> objects = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            title = this.titleAdapter.fromJson(reader);
            break;
          case 1:
            type = this.typeAdapter.fromJson(reader);
            break;
          case 2:
            objects = this.objectsAdapter.fromJson(reader);
            break;
          default:
            // Unmatched names (-1) are read and their values skipped, so extra keys in the line
            // list are ignored.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_TransportLines(title, type, objects);
    }

    @Override
    public void toJson(JsonWriter writer, TransportLines object) throws IOException {
      writer.beginObject();
      writer.name("title");
      this.titleAdapter.toJson(writer, object.title());
      writer.name("type");
      this.typeAdapter.toJson(writer, object.type());
      writer.name("objects");
      // Every key is written, with no null check on the accessors, unlike the optional properties
      // of MapFilter.
      this.objectsAdapter.toJson(writer, object.objects());
      writer.endObject();
    }
  }
}
