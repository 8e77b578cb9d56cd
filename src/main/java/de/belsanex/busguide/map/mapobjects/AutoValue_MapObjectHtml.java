/*
 * Provides the concrete MapObjectHtml value class and a Moshi adapter that reads and writes its
 * two strings, text and html, each through a String adapter taken from Moshi once at construction.
 */
package de.belsanex.busguide.map.mapobjects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_MapObjectHtml extends $AutoValue_MapObjectHtml {
  AutoValue_MapObjectHtml(String text, String html) {
    super(text, html);
  }

  /**
   * Reads and writes MapObjectHtml as a JSON object with the keys text and html; html may be null.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<MapObjectHtml> {
    /**
     * Indexes 0 and 1 in this array are the case numbers used in fromJson.
     */
    private static final String[] NAMES = {"text", "html"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> textAdapter;
    private final JsonAdapter<String> htmlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // text is not wrapped in nullSafe, unlike html, so only html gets the wrapper's null
      // handling in both directions.
      this.textAdapter = adapter(moshi, String.class);
      this.htmlAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public MapObjectHtml fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String text = null;
      String html = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            text = this.textAdapter.fromJson(reader);
            break;
          case 1:
            html = this.htmlAdapter.fromJson(reader);
            break;
          default:
            // selectName leaves an unmatched name unread, so nextName consumes it before skipValue
            // drops its value.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // A missing key leaves its local null, so {"text":"x"} yields html null.
      return new AutoValue_MapObjectHtml(text, html);
    }

    @Override
    public void toJson(JsonWriter writer, MapObjectHtml object) throws IOException {
      writer.beginObject();
      writer.name("text");
      this.textAdapter.toJson(writer, object.text());
      String html = object.html();
      if (html != null) {
        writer.name("html");
        this.htmlAdapter.toJson(writer, html);
      }
      writer.endObject();
    }
  }
}
