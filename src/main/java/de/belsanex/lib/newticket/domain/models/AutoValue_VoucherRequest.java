/*
 * Carries an optional voucher code and maps it to and from a JSON object with the key voucherCode
 * through the nested Moshi adapter. The code may be null: the delegate is nullSafe, and toJson
 * omits the key rather than writing it, so a request without a code serializes as an empty object.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of VoucherRequest.
 */
final class AutoValue_VoucherRequest extends $AutoValue_VoucherRequest {

  AutoValue_VoucherRequest(
      String voucherCode) {
    super(voucherCode);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<VoucherRequest> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"voucherCode",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> voucherCodeAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // nullSafe lets {"voucherCode":null} read as a null code.
      this.voucherCodeAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public VoucherRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Stays null when the key is absent, so {} and {"voucherCode":null} both read as a request
      // without a code.
      String voucherCode = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            voucherCode = voucherCodeAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_VoucherRequest(
          voucherCode);
    }

    /**
     * Example: code "ABC" gives {"voucherCode":"ABC"}, and a null code gives {}.
     */
    @Override
    public void toJson(JsonWriter writer, VoucherRequest object) throws IOException {
      writer.beginObject();
      String voucherCode = object.voucherCode();
      if (voucherCode != null) {
        writer.name("voucherCode");
        voucherCodeAdapter.toJson(writer, voucherCode);
      }
      writer.endObject();
    }
  }
}
