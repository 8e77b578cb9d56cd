/*
 * Concrete Configuration with a Moshi adapter that maps upper-case JSON keys such as MIN_AGE and
 * ACTIVE_PAYMENTS onto camel-case fields. The three int fields and payments use plain adapters,
 * while showTicketAnimation gets an adapter chosen by the JsonQualifier annotations found on the
 * Configuration accessor of that name, so a custom reading of that flag can be plugged in through
 * Moshi.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The final value class of Configuration.
 */
final class AutoValue_Configuration extends $AutoValue_Configuration {

  AutoValue_Configuration(
      int minAge,
      int globalMaxValue,
      int mnoMaxValue,
      boolean showTicketAnimation,
      String payments) {
    super(minAge, globalMaxValue, mnoMaxValue, showTicketAnimation, payments);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Configuration> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"MIN_AGE","GLOBAL_MAX_VALUE","MNO_MAX_VALUE","SHOW_TICKET_ANIMATION","ACTIVE_PAYMENTS",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> minAgeAdapter;
    private final JsonAdapter<Integer> globalMaxValueAdapter;
    private final JsonAdapter<Integer> mnoMaxValueAdapter;
    private final JsonAdapter<Boolean> showTicketAnimationAdapter;
    private final JsonAdapter<String> paymentsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.minAgeAdapter = adapter(moshi, int.class);
      this.globalMaxValueAdapter = adapter(moshi, int.class);
      this.mnoMaxValueAdapter = adapter(moshi, int.class);
      // The name passed here must match a public no-argument method of Configuration; otherwise
      // the adapter cannot be built and this constructor throws.
      this.showTicketAnimationAdapter = adapterWithQualifier(moshi, "showTicketAnimation");
      this.paymentsAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Uses the JsonQualifier annotations of the Configuration accessor, so the qualified adapter
     * registered for them reads and writes the value.
     */
    private JsonAdapter adapterWithQualifier(Moshi moshi, String memberName) {
      try {
        // getMethod finds only public methods, inherited ones included.
        Method method = Configuration.class.getMethod(memberName);
        Set<Annotation> annotations = new LinkedHashSet<>();
        for (Annotation annotation : method.getAnnotations()) {
          // Keeps only annotations whose own type is marked @JsonQualifier; other annotations on
          // the accessor play no part in the lookup.
          if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
            annotations.add(annotation);
          }
        }
        // The generic return type makes the lookup match the declared type exactly; an empty
        // annotation set asks for the unqualified adapter.
        return moshi.adapter(method.getGenericReturnType(), annotations);
      } catch (NoSuchMethodException e) {
        throw new RuntimeException("No method named " + memberName, e);
      }
    }

    @Override
    public Configuration fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Primitive locals start at 0 and false, so a missing MIN_AGE or SHOW_TICKET_ANIMATION key
      // reads the same as an explicit 0 or false.
      int minAge = 0;
      int globalMaxValue = 0;
      int mnoMaxValue = 0;
      boolean showTicketAnimation = false;
      String payments = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            minAge = minAgeAdapter.fromJson(reader);
            break;
          case 1:
            globalMaxValue = globalMaxValueAdapter.fromJson(reader);
            break;
          case 2:
            mnoMaxValue = mnoMaxValueAdapter.fromJson(reader);
            break;
          case 3:
            // The Boolean from the qualified adapter is unboxed here, so that adapter must not
            // return null.
            showTicketAnimation = showTicketAnimationAdapter.fromJson(reader);
            break;
          case 4:
            payments = paymentsAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_Configuration(
          minAge,
          globalMaxValue,
          mnoMaxValue,
          showTicketAnimation,
          payments);
    }

    @Override
    public void toJson(JsonWriter writer, Configuration object) throws IOException {
      // All five keys are written every time, under the same upper-case names that NAMES lists for
      // reading, so the output can be read back by fromJson.
      writer.beginObject();
      writer.name("MIN_AGE");
      minAgeAdapter.toJson(writer, object.minAge());
      writer.name("GLOBAL_MAX_VALUE");
      globalMaxValueAdapter.toJson(writer, object.globalMaxValue());
      writer.name("MNO_MAX_VALUE");
      mnoMaxValueAdapter.toJson(writer, object.mnoMaxValue());
      writer.name("SHOW_TICKET_ANIMATION");
      showTicketAnimationAdapter.toJson(writer, object.showTicketAnimation());
      writer.name("ACTIVE_PAYMENTS");
      paymentsAdapter.toJson(writer, object.payments());
      writer.endObject();
    }
  }
}
