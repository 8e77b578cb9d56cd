/*
 * Concrete ChangePasswordRequest with a Moshi adapter that maps newPassword and currentPassword to
 * keys of the same names; other keys are skipped on read, and both keys are written on every
 * write, in that fixed order.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of ChangePasswordRequest.
 */
final class AutoValue_ChangePasswordRequest extends $AutoValue_ChangePasswordRequest {

  AutoValue_ChangePasswordRequest(
      String newPassword,
      String currentPassword) {
    super(newPassword, currentPassword);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<ChangePasswordRequest> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"newPassword","currentPassword",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> newPasswordAdapter;
    private final JsonAdapter<String> currentPasswordAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Neither adapter is wrapped in nullSafe here, unlike the optional fields in the Buy
      // adapter.
      this.newPasswordAdapter = adapter(moshi, String.class);
      this.currentPasswordAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public ChangePasswordRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // A password key absent from the input leaves its value null in the new request.
      String newPassword = null;
      String currentPassword = null;
      while (reader.hasNext()) {
        // selectName consumes a matched name, so each case reads its value directly; only on -1
        // does the loop still have to consume the name itself.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            newPassword = newPasswordAdapter.fromJson(reader);
            break;
          case 1:
            currentPassword = currentPasswordAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_ChangePasswordRequest(
          newPassword,
          currentPassword);
    }

    @Override
    public void toJson(JsonWriter writer, ChangePasswordRequest object) throws IOException {
      writer.beginObject();
      // Output order is newPassword then currentPassword, matching NAMES.
      writer.name("newPassword");
      newPasswordAdapter.toJson(writer, object.newPassword());
      writer.name("currentPassword");
      currentPasswordAdapter.toJson(writer, object.currentPassword());
      writer.endObject();
    }
  }
}
