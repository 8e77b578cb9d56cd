/*
 * Holds the concrete HtmlContent value and its Moshi adapter, which maps a JSON object with one
 * key, content, to that value and back. fromJson takes content through a string adapter and skips
 * any other key along with its value; toJson writes just that one key.
 */
package de.belsanex.busguide.imprint;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of HtmlContent.
 */
final class AutoValue_HtmlContent extends $AutoValue_HtmlContent {

  AutoValue_HtmlContent(
      String content) {
    super(content);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<HtmlContent> {

    private static final String[] NAMES = new String[] {"content",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> contentAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.contentAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public HtmlContent fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Stays null when the object has no content key, and that null goes to the constructor.
      String content = null;
      while (reader.hasNext()) {
        // selectName gives 0 for content and -1 for anything else; -1 leaves the name unread,
        // hence nextName and then skipValue.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            content = contentAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_HtmlContent(
          content);
    }

    @Override
    public void toJson(JsonWriter writer, HtmlContent object) throws IOException {
      writer.beginObject();
      writer.name("content");
      contentAdapter.toJson(writer, object.content());
      writer.endObject();
    }
  }
}
