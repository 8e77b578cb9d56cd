/*
 * Holds one url for MessageOfTheDay, with equality and hashing on that url alone, and reads and
 * writes it as a JSON object through Moshi. fromJson fills url from the url key and hands it to
 * the constructor, which rejects null. toJson writes the url key alone.
 */
package de.belsanex.busguide.messageoftheday;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

final class AutoValue_MessageOfTheDay extends MessageOfTheDay {

  private final String url;

  AutoValue_MessageOfTheDay(String url) {
    // A JSON object without a url key ends in this NullPointerException, thrown out of fromJson.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "MessageOfTheDay{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageOfTheDay) {
      MessageOfTheDay that = (MessageOfTheDay) o;
      // Any MessageOfTheDay counts as equal when its url() matches, not only instances of this
      // class.
      return this.url.equals(that.url());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Yields 1000003 ^ url.hashCode(), which agrees with equals because both look only at url.
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

  /**
   * Reads and writes MessageOfTheDay as {"url": ...}; other keys are skipped.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<MessageOfTheDay> {
    private static final String[] NAMES = {"url"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> urlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.urlAdapter = moshi.adapter(String.class);
    }

    @Override
    public MessageOfTheDay fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String url = null;
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        // -1 marks an unknown name, which selectName leaves unread. It is therefore read here and
        // its value skipped before the loop goes on.
        if (index == -1) {
          reader.nextName();
          reader.skipValue();
          continue;
        }
        switch (index) {
          case 0:
            url = this.urlAdapter.fromJson(reader);
            break;
          default:
            // will never happen.
        }
      }
      reader.endObject();
      return new AutoValue_MessageOfTheDay(url);
    }

    @Override
    public void toJson(JsonWriter writer, MessageOfTheDay object) throws IOException {
      writer.beginObject();
      writer.name("url");
      this.urlAdapter.toJson(writer, object.url());
      writer.endObject();
    }
  }
}
