/*
 * Reads and writes an A2bRequest as a JSON object whose only known key is "points", holding a
 * string. fromJson walks the keys, reads "points" through the string adapter that the constructor
 * took from Moshi, and builds the value from it. toJson writes that same key back.
 */
package de.belsanex.busguide.routeselection.a2b;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of A2bRequest, with its Moshi adapter.
 */
final class AutoValue_A2bRequest extends $AutoValue_A2bRequest {

  AutoValue_A2bRequest(String points) {
    super(points);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<A2bRequest> {

    private static final String[] NAMES = new String[] {"points",};
    /**
     * Built once from NAMES, so selectName reports "points" as index 0 and any other name as -1,
     * without comparing strings on each read.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> pointsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.pointsAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public A2bRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // This stays null if the object has no "points" key, and that null is passed to the
      // constructor as it is.
      String points = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            points = pointsAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_A2bRequest(points);
    }

    @Override
    public void toJson(JsonWriter writer, A2bRequest object) throws IOException {
      writer.beginObject();
      writer.name("points");
      pointsAdapter.toJson(writer, object.points());
      writer.endObject();
    }
  }
}
