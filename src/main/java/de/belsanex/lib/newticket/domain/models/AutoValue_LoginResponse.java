/*
 * Concrete LoginResponse with a Moshi adapter that maps the JSON keys session and customer onto
 * the token and account fields, and changePassword onto the flag of the same name. The nested
 * customer object is handed to whatever Account adapter the given Moshi provides.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of LoginResponse.
 */
final class AutoValue_LoginResponse extends $AutoValue_LoginResponse {

  AutoValue_LoginResponse(
      String token,
      Account account,
      boolean changePassword) {
    super(token, account, changePassword);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LoginResponse> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"session","customer","changePassword",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> tokenAdapter;
    private final JsonAdapter<Account> accountAdapter;
    private final JsonAdapter<Boolean> changePasswordAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.tokenAdapter = adapter(moshi, String.class);
      // This lookup needs an adapter for Account known to the Moshi instance, such as the one
      // Account.jsonAdapter returns, and it happens when this adapter is built.
      this.accountAdapter = adapter(moshi, Account.class);
      this.changePasswordAdapter = adapter(moshi, boolean.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public LoginResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String token = null;
      Account account = null;
      // A response without a changePassword key reads as false.
      boolean changePassword = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            token = tokenAdapter.fromJson(reader);
            break;
          case 1:
            // The whole customer object, nested keys included, is consumed by the Account adapter
            // before the loop moves on.
            account = accountAdapter.fromJson(reader);
            break;
          case 2:
            changePassword = changePasswordAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_LoginResponse(
          token,
          account,
          changePassword);
    }

    @Override
    public void toJson(JsonWriter writer, LoginResponse object) throws IOException {
      writer.beginObject();
      // Writes under session and customer, not token and account, so the output uses the same keys
      // fromJson expects.
      writer.name("session");
      tokenAdapter.toJson(writer, object.token());
      writer.name("customer");
      accountAdapter.toJson(writer, object.account());
      writer.name("changePassword");
      changePasswordAdapter.toJson(writer, object.changePassword());
      writer.endObject();
    }
  }
}
