/*
 * Holds an order total with an optional service fee and HTML text, and supplies a Moshi adapter
 * for it. The adapter treats serviceFee and html as optional in both directions: null-safe
 * adapters accept JSON null, and toJson leaves out their keys when the value is null. totalIncTax
 * is a primitive that is always written.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of OrderResponse.
 */
final class AutoValue_OrderResponse extends $AutoValue_OrderResponse {

  AutoValue_OrderResponse(
      Double serviceFee,
      double totalIncTax,
      String html) {
    super(serviceFee, totalIncTax, html);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<OrderResponse> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"serviceFee","totalIncTax","html",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Double> serviceFeeAdapter;
    private final JsonAdapter<Double> totalIncTaxAdapter;
    private final JsonAdapter<String> htmlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // nullSafe makes JSON null read as a null Double and lets a null value be written as JSON
      // null.
      this.serviceFeeAdapter = adapter(moshi, Double.class).nullSafe();
      // The primitive double adapter is left unwrapped, matching the primitive field it fills.
      this.totalIncTaxAdapter = adapter(moshi, double.class);
      this.htmlAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public OrderResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Double serviceFee = null;
      // If "totalIncTax" is missing from the input, the result carries 0.0.
      double totalIncTax = 0.0d;
      String html = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            serviceFee = serviceFeeAdapter.fromJson(reader);
            break;
          case 1:
            // The adapter's Double result is unboxed into the primitive; a null result would throw
            // NullPointerException here.
            totalIncTax = totalIncTaxAdapter.fromJson(reader);
            break;
          case 2:
            html = htmlAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_OrderResponse(
          serviceFee,
          totalIncTax,
          html);
    }

    @Override
    public void toJson(JsonWriter writer, OrderResponse object) throws IOException {
      writer.beginObject();
      // Example: serviceFee null, totalIncTax 12.5 and html "<p>" write
      // {"totalIncTax":12.5,"html":"<p>"}, and reading that back leaves serviceFee null again.
      Double serviceFee = object.serviceFee();
      if (serviceFee != null) {
        writer.name("serviceFee");
        serviceFeeAdapter.toJson(writer, serviceFee);
      }
      writer.name("totalIncTax");
      totalIncTaxAdapter.toJson(writer, object.totalIncTax());
      String html = object.html();
      if (html != null) {
        writer.name("html");
        htmlAdapter.toJson(writer, html);
      }
      writer.endObject();
    }
  }
}
