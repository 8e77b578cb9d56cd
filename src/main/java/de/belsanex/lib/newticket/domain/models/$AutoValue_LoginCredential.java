/*
 * Login input of email, password and a keep-logged-in flag, converted to and from JSON with Moshi.
 * The constructor only forwards to its superclass. The nested adapter reads the three keys by
 * index into locals and builds an AutoValue_LoginCredential. On output, password is written only
 * when it is non-null.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_LoginCredential extends $$AutoValue_LoginCredential {

  $AutoValue_LoginCredential(
      String email,
      String password,
      boolean keepLoggedIn) {
    super(
      email,
      password,
      keepLoggedIn);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LoginCredential> {
    private static final String[] NAMES = {"email", "password", "keepLoggedIn",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> emailAdapter;
    private final JsonAdapter<String> passwordAdapter;
    private final JsonAdapter<Boolean> keepLoggedInAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Not wrapped in nullSafe, unlike the password adapter, so email is always written in toJson
      // even when null.
      this.emailAdapter = adapter(moshi, String.class);
      this.passwordAdapter = adapter(moshi, String.class).nullSafe();
      // Uses the primitive boolean type, matching the primitive field this adapter fills.
      this.keepLoggedInAdapter = adapter(moshi, Boolean.TYPE);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public LoginCredential fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String email = null;
      String password = null;
      // Defaults to false, so input without a keepLoggedIn key produces false rather than null.
      boolean keepLoggedIn = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            email = emailAdapter.fromJson(reader);
            break;
          case 1:
            password = passwordAdapter.fromJson(reader);
            break;
          case 2:
            // The delegate's Boolean result is unboxed into the primitive local.
            keepLoggedIn = keepLoggedInAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      return new AutoValue_LoginCredential(
          email,
          password,
          keepLoggedIn);
    }

    @Override
    public void toJson(JsonWriter writer, LoginCredential object) throws IOException {
      writer.beginObject();
      writer.name("email");
      emailAdapter.toJson(writer, object.email());
      // A null password is left out of the output entirely; reading that output back leaves
      // password at its initial null.
      String password = object.password();
      if (password != null) {
        writer.name("password");
        passwordAdapter.toJson(writer, password);
      }
      // Written last and always present, because a primitive boolean has no null state to skip.
      writer.name("keepLoggedIn");
      keepLoggedInAdapter.toJson(writer, object.keepLoggedIn());
      writer.endObject();
    }
  }
}
