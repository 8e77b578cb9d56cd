/*
 * The concrete TutorialItem with title, text and imageName, together with a Moshi adapter that
 * reads and writes it as a JSON object with those three keys. Reading matches each key by its
 * position in NAMES through OPTIONS. Writing emits the three names in a fixed order.
 */
package de.belsanex.busguide.tutorial;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of TutorialItem.
 */
final class AutoValue_TutorialItem extends $AutoValue_TutorialItem {

  AutoValue_TutorialItem(
      String title,
      String text,
      String imageName) {
    super(title, text, imageName);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TutorialItem> {

    /**
     * The order here sets the case numbers in fromJson: 0 for title, 1 for text, 2 for imageName.
     */
    private static final String[] NAMES = new String[] {"title", "text", "imageName",};
    /**
     * Built once and shared by every read, so key matching needs no string compare per call.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<String> textAdapter;
    private final JsonAdapter<String> imageNameAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.titleAdapter = adapter(moshi, String.class);
      this.textAdapter = adapter(moshi, String.class);
      this.imageNameAdapter = adapter(moshi, String.class);
    }

    /**
     * Returns a raw JsonAdapter, so the typed fields above take it through an unchecked
     * assignment.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public TutorialItem fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String title = null;
      String text = null;
      String imageName = null;
      // Each pass consumes one key and its value. A repeated key overwrites the earlier value.
      while (reader.hasNext()) {
        // selectName returns -1 for a key not in NAMES and leaves that name unread.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            title = titleAdapter.fromJson(reader);
            break;
          case 1:
            text = textAdapter.fromJson(reader);
            break;
          case 2:
            imageName = imageNameAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // A key missing from the JSON reaches the constructor as null.
      return new AutoValue_TutorialItem(
          title, text, imageName);
    }

    @Override
    public void toJson(JsonWriter writer, TutorialItem object) throws IOException {
      // The same three names are written in NAMES order whatever the object holds.
      writer.beginObject();
      writer.name("title");
      titleAdapter.toJson(writer, object.title());
      writer.name("text");
      textAdapter.toJson(writer, object.text());
      writer.name("imageName");
      imageNameAdapter.toJson(writer, object.imageName());
      writer.endObject();
    }
  }
}
