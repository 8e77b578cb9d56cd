/*
 * Holds a HeagTrafficReport value made of title, description, a list of HeagLine entries and a
 * date, and converts it to and from JSON with Moshi. The adapter looks up its four field adapters
 * when it is built. The list adapter is requested for the parameterized type List<HeagLine>. The
 * date adapter is requested with the JSON qualifiers read by reflection from the date accessor, so
 * it uses whatever Date adapter is registered for them. fromJson matches keys by their position in
 * NAMES and skips unknown ones, and toJson writes all four keys in that same order.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class AutoValue_HeagTrafficReport extends $AutoValue_HeagTrafficReport {
  AutoValue_HeagTrafficReport(
      String title,
      String description,
      List<HeagTrafficReport.HeagLine> lines,
      Date date) {
    super(title, description, lines, date);
  }

  /**
   * Reads and writes HeagTrafficReport as a JSON object keyed by the accessor names. The date goes
   * through the adapter registered for its @HeagDate qualifier.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<HeagTrafficReport> {
    /**
     * A name's position is its case label in fromJson: 0 title, 1 description, 2 lines, 3 date.
     */
    private static final String[] NAMES = {"title", "description", "lines", "date"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<List<HeagTrafficReport.HeagLine>> linesAdapter;
    private final JsonAdapter<Date> dateAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.titleAdapter = adapter(moshi, String.class);
      this.descriptionAdapter = adapter(moshi, String.class);
      // Asking for List.class alone would lose the element type; the parameterized type makes
      // Moshi read each element as a HeagLine.
      this.linesAdapter = adapter(moshi, Types.newParameterizedType(List.class, HeagTrafficReport.HeagLine.class));
      // Only this lookup passes qualifiers; with an empty set it returns the plain Date adapter.
      this.dateAdapter = moshi.adapter(Date.class, qualifiers("date"));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * The JSON qualifiers on the accessor with this name.
     */
    private static Set<Annotation> qualifiers(String accessor) {
      // LinkedHashSet keeps the annotations in the order getAnnotations returns them.
      Set<Annotation> result = new LinkedHashSet<>();
      try {
        for (Annotation annotation : HeagTrafficReport.class.getMethod(accessor).getAnnotations()) {
          // An annotation is kept only if its own annotation type carries @JsonQualifier; every
          // other annotation on the accessor is ignored.
          if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
            result.add(annotation);
          }
        }
      } catch (NoSuchMethodException e) {
        // The accessor name is fixed in the constructor, so a missing method means the model and
        // this adapter disagree. It is rethrown as an unchecked error, so the constructor need not
        // declare a checked exception.
        throw new AssertionError(e);
      }
      return result;
    }

    @Override
    public HeagTrafficReport fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String title = null;
      String description = null;
      List<HeagTrafficReport.HeagLine> lines = null;
      Date date = null;
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        // An unknown key is consumed by nextName and its value skipped, so extra server fields
        // don't stop parsing.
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
            description = this.descriptionAdapter.fromJson(reader);
            break;
          case 2:
            lines = this.linesAdapter.fromJson(reader);
            break;
          case 3:
            date = this.dateAdapter.fromJson(reader);
            break;
          default:
            // will never happen.
        }
      }
      reader.endObject();
      // Keys absent from the JSON reach the constructor as null.
      return new AutoValue_HeagTrafficReport(title, description, lines, date);
    }

    @Override
    public void toJson(JsonWriter writer, HeagTrafficReport object) throws IOException {
      // All four keys are written every time, in NAMES order, and the date goes out through the
      // same qualified adapter it is read with.
      writer.beginObject();
      writer.name("title");
      this.titleAdapter.toJson(writer, object.title());
      writer.name("description");
      this.descriptionAdapter.toJson(writer, object.description());
      writer.name("lines");
      this.linesAdapter.toJson(writer, object.lines());
      writer.name("date");
      this.dateAdapter.toJson(writer, object.date());
      writer.endObject();
    }
  }
}
