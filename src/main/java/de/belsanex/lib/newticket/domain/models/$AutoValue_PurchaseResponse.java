/*
 * Converts PurchaseResponse values to and from JSON objects with Moshi, and passes the five
 * property values up to the parent constructor. MoshiJsonAdapter gets one delegate adapter per
 * property from the Moshi instance. fromJson matches each key against a fixed option table, stores
 * the value, and passes all five to AutoValue_PurchaseResponse. toJson writes the same keys back,
 * and the token property travels under the JSON key "custom1" in both directions.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_PurchaseResponse extends $$AutoValue_PurchaseResponse {
  $AutoValue_PurchaseResponse(
      int orderId,
      int customerId,
      String preProcessCode,
      String requestUrl,
      String token) {
    super(orderId, customerId, preProcessCode, requestUrl, token);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<PurchaseResponse> {
    /**
     * A name's index in this array is what selectName returns, so the order must match the case
     * numbers in fromJson.
     */
    private static final String[] NAMES = {"orderId", "customerId", "preProcessCode", "requestUrl", "custom1"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> orderIdAdapter;
    private final JsonAdapter<Integer> customerIdAdapter;
    private final JsonAdapter<String> preProcessCodeAdapter;
    private final JsonAdapter<String> requestUrlAdapter;
    private final JsonAdapter<String> tokenAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Integer.TYPE requests the primitive int adapter. The two nullSafe string adapters read a
      // JSON null as null.
      this.orderIdAdapter = adapter(moshi, Integer.TYPE);
      this.customerIdAdapter = adapter(moshi, Integer.TYPE);
      this.preProcessCodeAdapter = adapter(moshi, String.class).nullSafe();
      this.requestUrlAdapter = adapter(moshi, String.class);
      this.tokenAdapter = adapter(moshi, String.class).nullSafe();
    }

    /**
     * Returns a raw JsonAdapter, so one helper can fill fields of different generic types.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public PurchaseResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Keys absent from the input keep these defaults, so a response without orderId gives 0 and
      // one without custom1 gives a null token.
      int orderId = 0;
      int customerId = 0;
      String preProcessCode = null;
      String requestUrl = null;
      String token = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            orderId = orderIdAdapter.fromJson(reader).intValue();
            break;
          case 1:
            customerId = customerIdAdapter.fromJson(reader).intValue();
            break;
          case 2:
            preProcessCode = preProcessCodeAdapter.fromJson(reader);
            break;
          case 3:
            requestUrl = requestUrlAdapter.fromJson(reader);
            break;
          case 4:
            token = tokenAdapter.fromJson(reader);
            break;
          // For an unknown key, selectName returns -1 and leaves the name unread. The name is then
          // consumed and its value skipped, so {"orderId":5,"extra":[1]} yields orderId 5.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_PurchaseResponse(
          orderId,
          customerId,
          preProcessCode,
          requestUrl,
          token);
    }

    @Override
    public void toJson(JsonWriter writer, PurchaseResponse object) throws IOException {
      writer.beginObject();
      writer.name("orderId");
      orderIdAdapter.toJson(writer, object.orderId());
      writer.name("customerId");
      customerIdAdapter.toJson(writer, object.customerId());
      // A null preProcessCode or token is left out of the output entirely, while orderId,
      // customerId and requestUrl are always written.
      String preProcessCode = object.preProcessCode();
      if (preProcessCode != null) {
        writer.name("preProcessCode");
        preProcessCodeAdapter.toJson(writer, preProcessCode);
      }
      writer.name("requestUrl");
      requestUrlAdapter.toJson(writer, object.requestUrl());
      String token = object.token();
      if (token != null) {
        writer.name("custom1");
        tokenAdapter.toJson(writer, token);
      }
      writer.endObject();
    }
  }
}
