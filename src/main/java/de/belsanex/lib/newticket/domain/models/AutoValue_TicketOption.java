/*
 * Holds one option of a ticket: option id, value id, name, value and price. The nested Moshi
 * adapter converts it to and from JSON. The price field travels under the key priceIncTax, so the
 * JSON name and the accessor differ. toJson writes all five keys every time.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of TicketOption.
 */
final class AutoValue_TicketOption extends $AutoValue_TicketOption {

  AutoValue_TicketOption(
      int id,
      int valueId,
      String name,
      String value,
      double price) {
    super(id, valueId, name, value, price);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TicketOption> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"id","valueId","name","value","priceIncTax",};
    /**
     * Index 4 is priceIncTax, which case 4 in fromJson stores into price.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> idAdapter;
    private final JsonAdapter<Integer> valueIdAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> valueAdapter;
    private final JsonAdapter<Double> priceAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.idAdapter = adapter(moshi, int.class);
      this.valueIdAdapter = adapter(moshi, int.class);
      this.nameAdapter = adapter(moshi, String.class);
      this.valueAdapter = adapter(moshi, String.class);
      // Primitive double delegate; its Double result is unboxed into price.
      this.priceAdapter = adapter(moshi, double.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Example: {"id":3,"priceIncTax":2.5,"note":"x"} gives id 3, valueId 0, name null, value null
     * and price 2.5, with note skipped. A key named price would not match either and would also be
     * skipped.
     */
    @Override
    public TicketOption fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int id = 0;
      int valueId = 0;
      String name = null;
      String value = null;
      double price = 0.0d;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = idAdapter.fromJson(reader);
            break;
          case 1:
            valueId = valueIdAdapter.fromJson(reader);
            break;
          case 2:
            name = nameAdapter.fromJson(reader);
            break;
          case 3:
            value = valueAdapter.fromJson(reader);
            break;
          case 4:
            price = priceAdapter.fromJson(reader);
            break;
          // The pending unknown name is consumed first, then its value is skipped whole.
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_TicketOption(
          id,
          valueId,
          name,
          value,
          price);
    }

    /**
     * price is written under priceIncTax, the same key fromJson reads, so the adapter's own output
     * reads back into the same fields.
     */
    @Override
    public void toJson(JsonWriter writer, TicketOption object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.toJson(writer, object.id());
      writer.name("valueId");
      valueIdAdapter.toJson(writer, object.valueId());
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      writer.name("value");
      valueAdapter.toJson(writer, object.value());
      writer.name("priceIncTax");
      priceAdapter.toJson(writer, object.price());
      writer.endObject();
    }
  }
}
