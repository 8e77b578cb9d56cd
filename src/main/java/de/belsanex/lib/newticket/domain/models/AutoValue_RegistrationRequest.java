/*
 * Holds registration data (gender, names, birth date, phone, address, email, password and an int
 * newsletter value) and supplies a Moshi adapter that converts it to and from a JSON object. The
 * adapter resolves one delegate adapter per property from the given Moshi in its constructor and
 * reuses them for every call. The property email travels under the JSON key "emailAddr" in both
 * directions, while every other key matches its property name. toJson writes every key, password
 * included, with no null checks of its own.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

/**
 * The final value class of RegistrationRequest.
 */
final class AutoValue_RegistrationRequest extends $AutoValue_RegistrationRequest {

  AutoValue_RegistrationRequest(
      Gender gender,
      String firstName,
      String lastName,
      Date birthDate,
      String telephoneNumber,
      String streetAddress,
      String postcode,
      String city,
      String email,
      String password,
      int newsletter) {
    super(gender, firstName, lastName, birthDate, telephoneNumber, streetAddress, postcode, city, email, password, newsletter);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<RegistrationRequest> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"gender","firstName","lastName","birthDate","telephoneNumber","streetAddress","postcode","city","emailAddr","password","newsletter",};
    /**
     * Index order must stay in step with the case labels in fromJson: "emailAddr" sits at index 8,
     * so selectName returns 8 for it and case 8 assigns email.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Gender> genderAdapter;
    private final JsonAdapter<String> firstNameAdapter;
    private final JsonAdapter<String> lastNameAdapter;
    private final JsonAdapter<Date> birthDateAdapter;
    private final JsonAdapter<String> telephoneNumberAdapter;
    private final JsonAdapter<String> streetAddressAdapter;
    private final JsonAdapter<String> postcodeAdapter;
    private final JsonAdapter<String> cityAdapter;
    private final JsonAdapter<String> emailAdapter;
    private final JsonAdapter<String> passwordAdapter;
    private final JsonAdapter<Integer> newsletterAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.genderAdapter = adapter(moshi, Gender.class);
      this.firstNameAdapter = adapter(moshi, String.class);
      this.lastNameAdapter = adapter(moshi, String.class);
      // The Date adapter is whatever the given Moshi resolves for Date; construction fails if it
      // cannot resolve one.
      this.birthDateAdapter = adapter(moshi, Date.class);
      this.telephoneNumberAdapter = adapter(moshi, String.class);
      this.streetAddressAdapter = adapter(moshi, String.class);
      this.postcodeAdapter = adapter(moshi, String.class);
      this.cityAdapter = adapter(moshi, String.class);
      // Named after the property, not the JSON key; it serves "emailAddr".
      this.emailAdapter = adapter(moshi, String.class);
      this.passwordAdapter = adapter(moshi, String.class);
      // Not wrapped with nullSafe; the value it reads is unboxed into the primitive newsletter in
      // fromJson.
      this.newsletterAdapter = adapter(moshi, int.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public RegistrationRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Gender gender = null;
      String firstName = null;
      String lastName = null;
      Date birthDate = null;
      String telephoneNumber = null;
      String streetAddress = null;
      String postcode = null;
      String city = null;
      String email = null;
      String password = null;
      // A missing "newsletter" leaves 0, and missing object properties stay null.
      int newsletter = 0;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            gender = genderAdapter.fromJson(reader);
            break;
          case 1:
            firstName = firstNameAdapter.fromJson(reader);
            break;
          case 2:
            lastName = lastNameAdapter.fromJson(reader);
            break;
          case 3:
            birthDate = birthDateAdapter.fromJson(reader);
            break;
          case 4:
            telephoneNumber = telephoneNumberAdapter.fromJson(reader);
            break;
          case 5:
            streetAddress = streetAddressAdapter.fromJson(reader);
            break;
          case 6:
            postcode = postcodeAdapter.fromJson(reader);
            break;
          case 7:
            city = cityAdapter.fromJson(reader);
            break;
          case 8:
            // Example: {"emailAddr":"x","email":"y"} sets email to "x"; the key "email" is not in
            // NAMES, so selectName returns -1 and its value is skipped.
            email = emailAdapter.fromJson(reader);
            break;
          case 9:
            password = passwordAdapter.fromJson(reader);
            break;
          case 10:
            // Unboxing the Integer result throws NullPointerException if the adapter returns null.
            newsletter = newsletterAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // Arguments follow the constructor's positional order, not the JSON key order; a duplicated
      // key contributes its last value.
      return new AutoValue_RegistrationRequest(
          gender,
          firstName,
          lastName,
          birthDate,
          telephoneNumber,
          streetAddress,
          postcode,
          city,
          email,
          password,
          newsletter);
    }

    @Override
    public void toJson(JsonWriter writer, RegistrationRequest object) throws IOException {
      writer.beginObject();
      // Every key is written unconditionally, so a null property is handed to its delegate adapter
      // instead of being skipped.
      writer.name("gender");
      genderAdapter.toJson(writer, object.gender());
      writer.name("firstName");
      firstNameAdapter.toJson(writer, object.firstName());
      writer.name("lastName");
      lastNameAdapter.toJson(writer, object.lastName());
      writer.name("birthDate");
      birthDateAdapter.toJson(writer, object.birthDate());
      writer.name("telephoneNumber");
      telephoneNumberAdapter.toJson(writer, object.telephoneNumber());
      writer.name("streetAddress");
      streetAddressAdapter.toJson(writer, object.streetAddress());
      writer.name("postcode");
      postcodeAdapter.toJson(writer, object.postcode());
      writer.name("city");
      cityAdapter.toJson(writer, object.city());
      // Must match NAMES index 8 so that output written here reads back into email.
      writer.name("emailAddr");
      emailAdapter.toJson(writer, object.email());
      writer.name("password");
      passwordAdapter.toJson(writer, object.password());
      writer.name("newsletter");
      newsletterAdapter.toJson(writer, object.newsletter());
      writer.endObject();
    }
  }
}
