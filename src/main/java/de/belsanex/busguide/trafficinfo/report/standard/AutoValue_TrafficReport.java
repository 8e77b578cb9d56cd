/*
 * Maps one JSON object to a TrafficReport and back for Moshi. The constructor gets two String
 * adapters and two int adapters once. fromJson reads names in any order, matches them by position
 * against OPTIONS, skips names outside the four along with their values, and builds the report
 * from the collected values. toJson writes all four names in NAMES order.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_TrafficReport extends $AutoValue_TrafficReport {
  AutoValue_TrafficReport(
      String lineName,
      int warningsCount,
      String allWarnings,
      int type) {
    super(lineName, warningsCount, allWarnings, type);
  }

  /**
   * Reads and writes TrafficReport as a JSON object keyed by the accessor names. Missing numbers
   * read as 0.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<TrafficReport> {
    /**
     * selectName returns these positions, and switch cases 0 to 3 rely on them, so reordering
     * names here means reordering the cases too.
     */
    private static final String[] NAMES = {"lineName", "warningsCount", "allWarnings", "type"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> lineNameAdapter;
    private final JsonAdapter<Integer> warningsCountAdapter;
    private final JsonAdapter<String> allWarningsAdapter;
    private final JsonAdapter<Integer> typeAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.lineNameAdapter = adapter(moshi, String.class);
      this.warningsCountAdapter = adapter(moshi, int.class);
      this.allWarningsAdapter = adapter(moshi, String.class);
      this.typeAdapter = adapter(moshi, int.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public TrafficReport fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // An absent string name leaves null here. For example, {"lineName":"5"} builds a report with
      // a null allWarnings.
      String lineName = null;
      int warningsCount = 0;
      String allWarnings = null;
      int type = 0;
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        // An unknown name is read and its value skipped, so extra fields in the feed do not break
        // the read.
        if (index == -1) {
          reader.nextName();
          reader.skipValue();
          continue;
        }
        switch (index) {
          case 0:
            lineName = this.lineNameAdapter.fromJson(reader);
            break;
          case 1:
            // A repeated name overwrites the value read before it.
            warningsCount = this.warningsCountAdapter.fromJson(reader);
            break;
          case 2:
            allWarnings = this.allWarningsAdapter.fromJson(reader);
            break;
          case 3:
            type = this.typeAdapter.fromJson(reader);
            break;
          default:
            // will never happen.
        }
      }
      reader.endObject();
      return new AutoValue_TrafficReport(lineName, warningsCount, allWarnings, type);
    }

    /**
     * Writes the fields in a fixed order, whatever order they were read in.
     */
    @Override
    public void toJson(JsonWriter writer, TrafficReport object) throws IOException {
      writer.beginObject();
      writer.name("lineName");
      this.lineNameAdapter.toJson(writer, object.lineName());
      writer.name("warningsCount");
      this.warningsCountAdapter.toJson(writer, object.warningsCount());
      writer.name("allWarnings");
      this.allWarningsAdapter.toJson(writer, object.allWarnings());
      writer.name("type");
      this.typeAdapter.toJson(writer, object.type());
      writer.endObject();
    }
  }
}
