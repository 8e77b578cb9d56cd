/*
 * Concrete CurrentInfo type plus its Moshi JSON adapter. fromJson reads the object's known keys in
 * any order into locals, skips unknown keys and hands the locals to the constructor, which
 * enforces the required fields. toJson always writes the four strings and writes the date only
 * when present. The order of NAMES fixes the index selectName returns and must match the switch
 * cases.
 */
package de.belsanex.busguide.currentinfo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

final class AutoValue_CurrentInfo extends $AutoValue_CurrentInfo {
  AutoValue_CurrentInfo(
      String title,
      String subTitle,
      String description,
      String category,
      Date publicationStartDate) {
    super(title, subTitle, description, category, publicationStartDate);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<CurrentInfo> {
    /**
     * A name's position here is its case number in fromJson's switch; for example "category"
     * selects case 3.
     */
    private static final String[] NAMES = {"title", "subTitle", "description", "category", "publicationStartDate"};

    /**
     * Built once so selectName can match keys against a prepared set instead of comparing strings
     * per key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<String> subTitleAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<String> categoryAdapter;
    private final JsonAdapter<Date> publicationStartDateAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.titleAdapter = adapter(moshi, String.class);
      this.subTitleAdapter = adapter(moshi, String.class);
      this.descriptionAdapter = adapter(moshi, String.class);
      this.categoryAdapter = adapter(moshi, String.class);
      // nullSafe lets a JSON null date read and write as null without reaching the Date adapter
      // itself.
      this.publicationStartDateAdapter = adapter(moshi, Date.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public CurrentInfo fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String title = null;
      String subTitle = null;
      String description = null;
      String category = null;
      Date publicationStartDate = null;
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        // -1 means the key is not in NAMES, so its name and value are consumed and the loop moves
        // on to the next key.
        if (index == -1) {
          reader.nextName();
          reader.skipValue();
          continue;
        }
        switch (index) {
          case 0:
            title = this.titleAdapter.fromJson(reader);
            break;
          case 1:
            subTitle = this.subTitleAdapter.fromJson(reader);
            break;
          case 2:
            description = this.descriptionAdapter.fromJson(reader);
            break;
          case 3:
            category = this.categoryAdapter.fromJson(reader);
            break;
          case 4:
            publicationStartDate = this.publicationStartDateAdapter.fromJson(reader);
            break;
          default:
            // will never happen.
        }
      }
      reader.endObject();
      // Keys absent from the JSON stay null, so a missing title, subTitle, description or category
      // makes the constructor throw, while a missing date is accepted.
      return new AutoValue_CurrentInfo(title, subTitle, description, category, publicationStartDate);
    }

    @Override
    public void toJson(JsonWriter writer, CurrentInfo object) throws IOException {
      writer.beginObject();
      writer.name("title");
      this.titleAdapter.toJson(writer, object.title());
      writer.name("subTitle");
      this.subTitleAdapter.toJson(writer, object.subTitle());
      writer.name("description");
      this.descriptionAdapter.toJson(writer, object.description());
      writer.name("category");
      this.categoryAdapter.toJson(writer, object.category());
      Date publicationStartDate = object.publicationStartDate();
      // A null date is left out rather than written, and fromJson reads the absent key back as
      // null.
      if (publicationStartDate != null) {
        writer.name("publicationStartDate");
        this.publicationStartDateAdapter.toJson(writer, publicationStartDate);
      }
      writer.endObject();
    }
  }
}
