/*
 * Turns the eight string fields of a feedback form into a JSON object and back through Moshi, and
 * holds the concrete value class that the reader builds. Reading walks the object key by key.
 * selectName matches each key against NAMES, the matching case hands the value to that field's
 * string adapter, and any other key is skipped. Writing emits all eight keys in NAMES order,
 * taking each value from the FeedbackRequest accessors.
 */
package de.belsanex.busguide.feedback;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of FeedbackRequest.
 */
final class AutoValue_FeedbackRequest extends $AutoValue_FeedbackRequest {

  /**
   * Arguments pass on to the superclass in NAMES order, bundleIdentifier first and os last;
   * swapping two strings raises no error and only fills the wrong fields.
   */
  AutoValue_FeedbackRequest(
      String bundleIdentifier,
      String category,
      String topic,
      String email,
      String feedback,
      String name,
      String app,
      String os) {
    super(bundleIdentifier,
        category,
        topic,
        email,
        feedback,
        name,
        app,
        os);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<FeedbackRequest> {

    /**
     * Each name's position is the index selectName returns and the case number in fromJson, so
     * "email" is index 3 and lands in case 3; reordering this array without the cases would
     * misroute values.
     */
    private static final String[] NAMES = new String[] {"bundleIdentifier", "category", "topic", "email", "feedback", "name", "app", "os",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> bundleIdentifierAdapter;
    private final JsonAdapter<String> categoryAdapter;
    private final JsonAdapter<String> topicAdapter;
    private final JsonAdapter<String> emailAdapter;
    private final JsonAdapter<String> feedbackAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> appAdapter;
    private final JsonAdapter<String> osAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.bundleIdentifierAdapter = adapter(moshi, String.class);
      this.categoryAdapter = adapter(moshi, String.class);
      this.topicAdapter = adapter(moshi, String.class);
      this.emailAdapter = adapter(moshi, String.class);
      this.feedbackAdapter = adapter(moshi, String.class);
      this.nameAdapter = adapter(moshi, String.class);
      this.appAdapter = adapter(moshi, String.class);
      this.osAdapter = adapter(moshi, String.class);
    }

    /**
     * The raw JsonAdapter return lets one helper serve every field, and the typed field it is
     * assigned to fixes the element type.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public FeedbackRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Every local starts as null, so a key missing from the JSON reaches the constructor as
      // null.
      String bundleIdentifier = null;
      String category = null;
      String topic = null;
      String email = null;
      String feedback = null;
      String name = null;
      String app = null;
      String os = null;
      while (reader.hasNext()) {
        // selectName consumes a key it finds and returns its index; for an unknown key it returns
        // -1 and leaves the name unread, which is why that case calls nextName before skipValue. A
        // repeated key overwrites the earlier value.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            bundleIdentifier = bundleIdentifierAdapter.fromJson(reader);
            break;
          case 1:
            category = categoryAdapter.fromJson(reader);
            break;
          case 2:
            topic = topicAdapter.fromJson(reader);
            break;
          case 3:
            email = emailAdapter.fromJson(reader);
            break;
          case 4:
            feedback = feedbackAdapter.fromJson(reader);
            break;
          case 5:
            name = nameAdapter.fromJson(reader);
            break;
          case 6:
            app = appAdapter.fromJson(reader);
            break;
          case 7:
            os = osAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      // Consumes the closing brace, so the reader is positioned after this object for whatever
      // encloses it.
      reader.endObject();
      return new AutoValue_FeedbackRequest(
          bundleIdentifier,
          category,
          topic,
          email,
          feedback,
          name,
          app,
          os);
    }

    @Override
    public void toJson(JsonWriter writer, FeedbackRequest object) throws IOException {
      writer.beginObject();
      writer.name("bundleIdentifier");
      bundleIdentifierAdapter.toJson(writer, object.bundleIdentifier());
      writer.name("category");
      categoryAdapter.toJson(writer, object.category());
      writer.name("topic");
      topicAdapter.toJson(writer, object.topic());
      writer.name("email");
      emailAdapter.toJson(writer, object.email());
      writer.name("feedback");
      feedbackAdapter.toJson(writer, object.feedback());
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      writer.name("app");
      appAdapter.toJson(writer, object.app());
      writer.name("os");
      osAdapter.toJson(writer, object.os());
      writer.endObject();
    }
  }
}
