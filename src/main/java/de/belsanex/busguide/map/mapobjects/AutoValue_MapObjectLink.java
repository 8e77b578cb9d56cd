/*
 * Provides the concrete MapObjectLink value class and a Moshi adapter that maps its three strings
 * to and from a JSON object, reading keys in any order and skipping unknown ones.
 */
package de.belsanex.busguide.map.mapobjects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_MapObjectLink extends $AutoValue_MapObjectLink {
  AutoValue_MapObjectLink(String text, String url, String deepLinkUrl) {
    super(text, url, deepLinkUrl);
  }

  /**
   * Reads and writes MapObjectLink as a JSON object keyed by the accessor names. url and
   * deepLinkUrl may be absent or null.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<MapObjectLink> {
    /**
     * Key order here is url, text, deepLinkUrl, which differs from the constructor's order of
     * text, url, deepLinkUrl; the cases in fromJson use these indexes, so 0 is url and 1 is text.
     */
    private static final String[] NAMES = {"url", "text", "deepLinkUrl"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> urlAdapter;
    private final JsonAdapter<String> textAdapter;
    private final JsonAdapter<String> deepLinkUrlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.urlAdapter = adapter(moshi, String.class).nullSafe();
      // text goes through the bare String adapter and is written unconditionally in toJson.
      this.textAdapter = adapter(moshi, String.class);
      this.deepLinkUrlAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public MapObjectLink fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String url = null;
      String text = null;
      String deepLinkUrl = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            url = this.urlAdapter.fromJson(reader);
            break;
          case 1:
            text = this.textAdapter.fromJson(reader);
            break;
          case 2:
            deepLinkUrl = this.deepLinkUrlAdapter.fromJson(reader);
            break;
          default:
            // The unmatched name is still pending after selectName, so it must be consumed before
            // its value is skipped.
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // The superclass takes text first.
      return new AutoValue_MapObjectLink(text, url, deepLinkUrl);
    }

    @Override
    public void toJson(JsonWriter writer, MapObjectLink object) throws IOException {
      writer.beginObject();
      // Output keys follow the NAMES order with url first; a null url or deepLinkUrl leaves its
      // key out instead of writing JSON null, and fromJson reads the missing key back as null.
      String url = object.url();
      if (url != null) {
        writer.name("url");
        this.urlAdapter.toJson(writer, url);
      }
      writer.name("text");
      this.textAdapter.toJson(writer, object.text());
      String deepLinkUrl = object.deepLinkUrl();
      if (deepLinkUrl != null) {
        writer.name("deepLinkUrl");
        this.deepLinkUrlAdapter.toJson(writer, deepLinkUrl);
      }
      writer.endObject();
    }
  }
}
