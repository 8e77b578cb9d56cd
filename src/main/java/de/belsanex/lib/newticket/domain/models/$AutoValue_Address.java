/*
 * Passes an address's five values to the parent class and provides a Moshi adapter that converts
 * an Address to and from a JSON object. The adapter gets one delegate per property from Moshi when
 * it is constructed. fromJson routes each key to a delegate by its position in a name table, and
 * toJson writes all five keys in that same order.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_Address extends $$AutoValue_Address {

  $AutoValue_Address(String customerId, String city, String postcode, String streetAddress,
      int id) {
    super(customerId, city, postcode, streetAddress, id);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Address> {
    /**
     * Each name's index in this array equals its case number in fromJson; for example, postcode is
     * index 2 and handled by case 2. The order must therefore stay in step with the switch.
     */
    private static final String[] NAMES = new String[] { "customerId", "city", "postcode",
        "streetAddress", "id" };

    /**
     * Built once from NAMES and shared by all instances; selectName returns the matched index, or
     * -1 for an unknown key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> customerIdAdapter;
    private final JsonAdapter<String> cityAdapter;
    private final JsonAdapter<String> postcodeAdapter;
    private final JsonAdapter<String> streetAddressAdapter;
    private final JsonAdapter<Integer> idAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.customerIdAdapter = adapter(moshi, String.class);
      this.cityAdapter = adapter(moshi, String.class);
      this.postcodeAdapter = adapter(moshi, String.class);
      this.streetAddressAdapter = adapter(moshi, String.class);
      this.idAdapter = adapter(moshi, Integer.TYPE);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public Address fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String customerId = null;
      String city = null;
      String postcode = null;
      String streetAddress = null;
      // Absent keys leave the strings null and id at 0, so an empty object yields an address with
      // id 0 and all four strings null.
      int id = 0;
      // Keys may come in any order; a repeated key overwrites the value read earlier.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            customerId = customerIdAdapter.fromJson(reader);
            break;
          case 1:
            city = cityAdapter.fromJson(reader);
            break;
          case 2:
            postcode = postcodeAdapter.fromJson(reader);
            break;
          case 3:
            streetAddress = streetAddressAdapter.fromJson(reader);
            break;
          case 4:
            // The delegate for the primitive int type returns a boxed Integer, which is unboxed
            // here.
            id = idAdapter.fromJson(reader).intValue();
            break;
          // An unknown key is consumed and its value skipped, so extra keys do not stop parsing.
          default:
            reader.nextName(); // Skip value of unknown name.
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_Address(customerId, city, postcode, streetAddress, id);
    }

    @Override
    public void toJson(JsonWriter writer, Address object) throws IOException {
      writer.beginObject();
      writer.name("customerId");
      customerIdAdapter.toJson(writer, object.customerId());
      writer.name("city");
      cityAdapter.toJson(writer, object.city());
      writer.name("postcode");
      postcodeAdapter.toJson(writer, object.postcode());
      writer.name("streetAddress");
      streetAddressAdapter.toJson(writer, object.streetAddress());
      writer.name("id");
      idAdapter.toJson(writer, Integer.valueOf(object.id()));
      writer.endObject();
    }
  }
}
