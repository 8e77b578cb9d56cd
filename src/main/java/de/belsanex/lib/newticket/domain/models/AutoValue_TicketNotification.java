/*
 * Holds a notification with title, content and an integer content type id. The nested Moshi
 * adapter maps it to and from a JSON object with the keys title, content and contentTypeId.
 * fromJson fills locals in whatever key order arrives and builds the value once the object ends.
 * toJson always writes all three keys in table order.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of TicketNotification.
 */
final class AutoValue_TicketNotification extends $AutoValue_TicketNotification {

  AutoValue_TicketNotification(
      String title,
      String content,
      int contentTypeId) {
    super(title, content, contentTypeId);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TicketNotification> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"title","content","contentTypeId",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<String> contentAdapter;
    private final JsonAdapter<Integer> contentTypeIdAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.titleAdapter = adapter(moshi, String.class);
      this.contentAdapter = adapter(moshi, String.class);
      // Looked up for primitive int, matching the int field, and its result is unboxed in
      // fromJson.
      this.contentTypeIdAdapter = adapter(moshi, int.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * A repeated key overwrites the earlier value, so {"title":"a","title":"b"} yields title "b".
     */
    @Override
    public TicketNotification fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String title = null;
      String content = null;
      // contentTypeId defaults to 0 when missing, and title and content default to null.
      int contentTypeId = 0;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            title = titleAdapter.fromJson(reader);
            break;
          case 1:
            content = contentAdapter.fromJson(reader);
            break;
          case 2:
            contentTypeId = contentTypeIdAdapter.fromJson(reader);
            break;
          // Keys outside the three known names are dropped; nextName consumes the name that
          // selectName left pending.
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_TicketNotification(
          title,
          content,
          contentTypeId);
    }

    /**
     * The writer receives the keys in the same order as NAMES, so fromJson can read its own output
     * back.
     */
    @Override
    public void toJson(JsonWriter writer, TicketNotification object) throws IOException {
      writer.beginObject();
      writer.name("title");
      titleAdapter.toJson(writer, object.title());
      writer.name("content");
      contentAdapter.toJson(writer, object.content());
      writer.name("contentTypeId");
      contentTypeIdAdapter.toJson(writer, object.contentTypeId());
      writer.endObject();
    }
  }
}
