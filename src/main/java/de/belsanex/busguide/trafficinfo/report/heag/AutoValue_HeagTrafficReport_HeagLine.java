/*
 * Turns one JSON object into a HeagLine and back for Moshi. The constructor fetches an int adapter
 * and a String adapter once. fromJson walks the object's names, matches each one by position
 * against OPTIONS, skips any other name along with its value, and then builds the line from what
 * it read. toJson always writes both names, with type first.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_HeagTrafficReport_HeagLine extends $AutoValue_HeagTrafficReport_HeagLine {
  AutoValue_HeagTrafficReport_HeagLine(
      int type,
      String number) {
    super(type, number);
  }

  /**
   * Reads and writes HeagLine as {"type": int, "number": string}; a missing type reads as 0.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<HeagTrafficReport.HeagLine> {
    /**
     * selectName returns each name's position here, so the switch cases in fromJson must follow
     * this order.
     */
    private static final String[] NAMES = {"type", "number"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> typeAdapter;
    private final JsonAdapter<String> numberAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.typeAdapter = adapter(moshi, int.class);
      this.numberAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public HeagTrafficReport.HeagLine fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int type = 0;
      // Stays null if the object has no "number"; that null goes to the constructor as it is.
      String number = null;
      while (reader.hasNext()) {
        // Gives -1 for a name outside NAMES. Such a name is then consumed together with its value,
        // so the reader stays on the next name.
        int index = reader.selectName(OPTIONS);
        if (index == -1) {
          reader.nextName();
          reader.skipValue();
          continue;
        }
        switch (index) {
          case 0:
            type = this.typeAdapter.fromJson(reader);
            break;
          case 1:
            number = this.numberAdapter.fromJson(reader);
            break;
          default:
            // will never happen.
        }
      }
      reader.endObject();
      return new AutoValue_HeagTrafficReport_HeagLine(type, number);
    }

    @Override
    public void toJson(JsonWriter writer, HeagTrafficReport.HeagLine object) throws IOException {
      writer.beginObject();
      writer.name("type");
      this.typeAdapter.toJson(writer, object.type());
      writer.name("number");
      this.numberAdapter.toJson(writer, object.number());
      writer.endObject();
    }
  }
}
