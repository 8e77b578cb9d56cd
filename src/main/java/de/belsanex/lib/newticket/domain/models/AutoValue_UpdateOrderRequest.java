/*
 * Carries an order id and a customer number, both ints. The nested Moshi adapter maps them to and
 * from a JSON object with the keys orderId and customer, and toJson always writes both.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of UpdateOrderRequest.
 */
final class AutoValue_UpdateOrderRequest extends $AutoValue_UpdateOrderRequest {

  AutoValue_UpdateOrderRequest(
      int orderId,
      int customer) {
    super(orderId, customer);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<UpdateOrderRequest> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"orderId","customer",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> orderIdAdapter;
    private final JsonAdapter<Integer> customerAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Both delegates are looked up for primitive int, and fromJson unboxes their results into
      // int locals.
      this.orderIdAdapter = adapter(moshi, int.class);
      this.customerAdapter = adapter(moshi, int.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public UpdateOrderRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Both default to 0, so {"orderId":12} reads as order 12 with customer 0, and an empty
      // object gives 0 and 0.
      int orderId = 0;
      int customer = 0;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            orderId = orderIdAdapter.fromJson(reader);
            break;
          case 1:
            customer = customerAdapter.fromJson(reader);
            break;
          // The unmatched name is consumed before its value is skipped, which keeps the loop
          // moving to the next key.
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_UpdateOrderRequest(
          orderId,
          customer);
    }

    /**
     * orderId is written before customer, each boxed for its Integer delegate.
     */
    @Override
    public void toJson(JsonWriter writer, UpdateOrderRequest object) throws IOException {
      writer.beginObject();
      writer.name("orderId");
      orderIdAdapter.toJson(writer, object.orderId());
      writer.name("customer");
      customerAdapter.toJson(writer, object.customer());
      writer.endObject();
    }
  }
}
