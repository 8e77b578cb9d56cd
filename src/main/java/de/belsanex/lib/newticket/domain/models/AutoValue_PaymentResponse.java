/*
 * Holds a payment message and a boolean status, with a Moshi adapter that maps them to the JSON
 * keys "paymentMessage" and "status". The message is optional in both directions. status is a
 * primitive that is always written and is false when its key is absent.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of PaymentResponse.
 */
final class AutoValue_PaymentResponse extends $AutoValue_PaymentResponse {

  AutoValue_PaymentResponse(
      String paymentMessage,
      boolean status) {
    super(paymentMessage, status);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<PaymentResponse> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"paymentMessage","status",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> paymentMessageAdapter;
    private final JsonAdapter<Boolean> statusAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Wrapped with nullSafe so a JSON null message reads as null.
      this.paymentMessageAdapter = adapter(moshi, String.class).nullSafe();
      this.statusAdapter = adapter(moshi, boolean.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public PaymentResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String paymentMessage = null;
      // Example: {"paymentMessage":"ok"} yields status false, because the loop never reaches case
      // 1.
      boolean status = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            paymentMessage = paymentMessageAdapter.fromJson(reader);
            break;
          case 1:
            // The Boolean result is unboxed; a null result would throw NullPointerException.
            status = statusAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_PaymentResponse(
          paymentMessage,
          status);
    }

    @Override
    public void toJson(JsonWriter writer, PaymentResponse object) throws IOException {
      writer.beginObject();
      // A null message omits the key entirely, so the written object may hold only "status".
      String paymentMessage = object.paymentMessage();
      if (paymentMessage != null) {
        writer.name("paymentMessage");
        paymentMessageAdapter.toJson(writer, paymentMessage);
      }
      writer.name("status");
      // The primitive is boxed to Boolean for the adapter call.
      statusAdapter.toJson(writer, object.status());
      writer.endObject();
    }
  }
}
