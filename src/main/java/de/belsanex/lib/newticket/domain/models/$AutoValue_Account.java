/*
 * Holds an account's nineteen values through the parent constructor and supplies a Moshi adapter
 * that maps an Account to and from a JSON object. The adapter asks the Moshi instance for one
 * delegate adapter per property when it is constructed. fromJson matches each incoming key against
 * a fixed name table and hands the value to the delegate at the same position. toJson writes the
 * keys back in that table's order. Two JSON keys differ from the property names: email travels as
 * emailAddr and address as defaultAddr.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

abstract class $AutoValue_Account extends $$AutoValue_Account {

  /**
   * Passes all nineteen values to the parent constructor in the same order, with no checks of its
   * own.
   */
  $AutoValue_Account(Date birthDate, int groupId, String firstName, String lastName,
      Gender gender, boolean emailVerified, String callingCode, String telephoneNumber,
      String email, int newsletter, Date lastLogon, int defaultAddrId, Address address,
      int globalProdNotifier, int invisible, int numberOfLogons, boolean enabled, int id, int type) {
    super(birthDate, groupId, firstName, lastName, gender, emailVerified, callingCode,
        telephoneNumber, email, newsletter, lastLogon, defaultAddrId, address, globalProdNotifier,
        invisible, numberOfLogons, enabled, id, type);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Account> {
    /**
     * Each name's position in this array is the case number fromJson switches on, so inserting or
     * reordering a name shifts every later case. For example, lastLogon sits at index 10 and is
     * handled by case 10. The entries emailAddr and defaultAddr are the wire names for the email
     * and address properties.
     */
    private static final String[] NAMES = new String[] { "birthDate", "groupId", "firstName",
        "lastName", "gender", "emailVerified", "callingCode", "telephoneNumber", "emailAddr",
        "newsletter", "lastLogon", "defaultAddrId", "defaultAddr", "globalProdNotifier",
        "invisible", "numberOfLogons", "enabled", "id", "type" };

    /**
     * Built once and shared by every adapter instance; selectName returns the index of the
     * matching name, or -1 when no name matches.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Date> birthDateAdapter;
    private final JsonAdapter<Integer> groupIdAdapter;
    private final JsonAdapter<String> firstNameAdapter;
    private final JsonAdapter<String> lastNameAdapter;
    private final JsonAdapter<Gender> genderAdapter;
    private final JsonAdapter<Boolean> emailVerifiedAdapter;
    private final JsonAdapter<String> callingCodeAdapter;
    private final JsonAdapter<String> telephoneNumberAdapter;
    private final JsonAdapter<String> emailAdapter;
    private final JsonAdapter<Integer> newsletterAdapter;
    private final JsonAdapter<Date> lastLogonAdapter;
    private final JsonAdapter<Integer> defaultAddrIdAdapter;
    private final JsonAdapter<Address> addressAdapter;
    private final JsonAdapter<Integer> globalProdNotifierAdapter;
    private final JsonAdapter<Integer> invisibleAdapter;
    private final JsonAdapter<Integer> numberOfLogonsAdapter;
    private final JsonAdapter<Boolean> enabledAdapter;
    private final JsonAdapter<Integer> idAdapter;
    private final JsonAdapter<Integer> typeAdapter;

    /**
     * Looks up one delegate per property. The int and boolean properties ask for the primitive
     * types, so their delegates hand boxed Integer and Boolean values to fromJson, which unboxes
     * them.
     */
    public MoshiJsonAdapter(Moshi moshi) {
      this.birthDateAdapter = adapter(moshi, Date.class);
      this.groupIdAdapter = adapter(moshi, Integer.TYPE);
      this.firstNameAdapter = adapter(moshi, String.class);
      this.lastNameAdapter = adapter(moshi, String.class);
      this.genderAdapter = adapter(moshi, Gender.class);
      this.emailVerifiedAdapter = adapter(moshi, Boolean.TYPE);
      // This is the only delegate wrapped with nullSafe, so a JSON null reads as a null
      // callingCode and a null value is written as JSON null without reaching the inner adapter.
      this.callingCodeAdapter = adapter(moshi, String.class).nullSafe();
      this.telephoneNumberAdapter = adapter(moshi, String.class);
      this.emailAdapter = adapter(moshi, String.class);
      this.newsletterAdapter = adapter(moshi, Integer.TYPE);
      this.lastLogonAdapter = adapter(moshi, Date.class);
      this.defaultAddrIdAdapter = adapter(moshi, Integer.TYPE);
      this.addressAdapter = adapter(moshi, Address.class);
      this.globalProdNotifierAdapter = adapter(moshi, Integer.TYPE);
      this.invisibleAdapter = adapter(moshi, Integer.TYPE);
      this.numberOfLogonsAdapter = adapter(moshi, Integer.TYPE);
      this.enabledAdapter = adapter(moshi, Boolean.TYPE);
      this.idAdapter = adapter(moshi, Integer.TYPE);
      this.typeAdapter = adapter(moshi, Integer.TYPE);
    }

    /**
     * Returns a raw adapter so the result can be assigned to fields of any element type without a
     * cast.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public Account fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // These defaults stay when a key is absent: null for objects, 0 for ints and false for
      // booleans. An empty object {} therefore yields an account with id 0, enabled false and a
      // null address.
      Date birthDate = null;
      int groupId = 0;
      String firstName = null;
      String lastName = null;
      Gender gender = null;
      boolean emailVerified = false;
      String callingCode = null;
      String telephoneNumber = null;
      String email = null;
      int newsletter = 0;
      Date lastLogon = null;
      int defaultAddrId = 0;
      Address address = null;
      int globalProdNotifier = 0;
      int invisible = 0;
      int numberOfLogons = 0;
      boolean enabled = false;
      int id = 0;
      int type = 0;
      // Keys may arrive in any order, and when a key appears twice the later value overwrites the
      // earlier one.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            birthDate = birthDateAdapter.fromJson(reader);
            break;
          case 1:
            groupId = groupIdAdapter.fromJson(reader).intValue();
            break;
          case 2:
            firstName = firstNameAdapter.fromJson(reader);
            break;
          case 3:
            lastName = lastNameAdapter.fromJson(reader);
            break;
          case 4:
            gender = genderAdapter.fromJson(reader);
            break;
          case 5:
            emailVerified = emailVerifiedAdapter.fromJson(reader).booleanValue();
            break;
          case 6:
            callingCode = callingCodeAdapter.fromJson(reader);
            break;
          case 7:
            telephoneNumber = telephoneNumberAdapter.fromJson(reader);
            break;
          case 8:
            email = emailAdapter.fromJson(reader);
            break;
          case 9:
            newsletter = newsletterAdapter.fromJson(reader).intValue();
            break;
          case 10:
            lastLogon = lastLogonAdapter.fromJson(reader);
            break;
          case 11:
            defaultAddrId = defaultAddrIdAdapter.fromJson(reader).intValue();
            break;
          case 12:
            address = addressAdapter.fromJson(reader);
            break;
          case 13:
            globalProdNotifier = globalProdNotifierAdapter.fromJson(reader).intValue();
            break;
          case 14:
            invisible = invisibleAdapter.fromJson(reader).intValue();
            break;
          case 15:
            numberOfLogons = numberOfLogonsAdapter.fromJson(reader).intValue();
            break;
          case 16:
            enabled = enabledAdapter.fromJson(reader).booleanValue();
            break;
          case 17:
            id = idAdapter.fromJson(reader).intValue();
            break;
          case 18:
            type = typeAdapter.fromJson(reader).intValue();
            break;
          // Reached when selectName returned -1 and did not consume the name, so nextName must
          // read the name before skipValue discards the value, including any nested object or
          // array.
          default:
            reader.nextName(); // Skip value of unknown name.
            reader.skipValue();
            break;
        }
      }
      // Consumes the closing brace so the reader sits after this object when the caller continues.
      reader.endObject();
      // Arguments must follow the constructor's order exactly; many properties share the type int,
      // so swapping two of them here would compile and silently mix up values.
      return new AutoValue_Account(birthDate, groupId, firstName, lastName, gender, emailVerified,
          callingCode, telephoneNumber, email, newsletter, lastLogon, defaultAddrId, address,
          globalProdNotifier, invisible, numberOfLogons, enabled, id, type);
    }

    @Override
    public void toJson(JsonWriter writer, Account object) throws IOException {
      writer.beginObject();
      writer.name("birthDate");
      birthDateAdapter.toJson(writer, object.birthDate());
      writer.name("groupId");
      groupIdAdapter.toJson(writer, Integer.valueOf(object.groupId()));
      writer.name("firstName");
      firstNameAdapter.toJson(writer, object.firstName());
      writer.name("lastName");
      lastNameAdapter.toJson(writer, object.lastName());
      writer.name("gender");
      genderAdapter.toJson(writer, object.gender());
      writer.name("emailVerified");
      emailVerifiedAdapter.toJson(writer, Boolean.valueOf(object.emailVerified()));
      // callingCode is written only when non-null, so a null value leaves the key out of the
      // output entirely, while every other key is always written.
      String value = object.callingCode();
      if (value != null) {
        writer.name("callingCode");
        callingCodeAdapter.toJson(writer, value);
      }
      writer.name("telephoneNumber");
      telephoneNumberAdapter.toJson(writer, object.telephoneNumber());
      // Written under emailAddr, the name fromJson matches at index 8, so output read back by this
      // adapter restores email.
      writer.name("emailAddr");
      emailAdapter.toJson(writer, object.email());
      writer.name("newsletter");
      newsletterAdapter.toJson(writer, Integer.valueOf(object.newsletter()));
      writer.name("lastLogon");
      lastLogonAdapter.toJson(writer, object.lastLogon());
      writer.name("defaultAddrId");
      defaultAddrIdAdapter.toJson(writer, Integer.valueOf(object.defaultAddrId()));
      // Written under defaultAddr, the name fromJson matches at index 12 for the address property.
      writer.name("defaultAddr");
      addressAdapter.toJson(writer, object.address());
      writer.name("globalProdNotifier");
      globalProdNotifierAdapter.toJson(writer, Integer.valueOf(object.globalProdNotifier()));
      writer.name("invisible");
      invisibleAdapter.toJson(writer, Integer.valueOf(object.invisible()));
      writer.name("numberOfLogons");
      numberOfLogonsAdapter.toJson(writer, Integer.valueOf(object.numberOfLogons()));
      writer.name("enabled");
      enabledAdapter.toJson(writer, Boolean.valueOf(object.enabled()));
      writer.name("id");
      idAdapter.toJson(writer, Integer.valueOf(object.id()));
      writer.name("type");
      typeAdapter.toJson(writer, Integer.valueOf(object.type()));
      writer.endObject();
    }
  }
}
