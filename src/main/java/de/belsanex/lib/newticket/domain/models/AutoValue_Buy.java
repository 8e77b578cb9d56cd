/*
 * Concrete Buy describing one purchase line, with a Moshi adapter for it. Reading walks the
 * object's keys once, stores each known one in a local variable and ignores the rest, then builds
 * the instance from the locals; writing always emits sku and productId and adds the five other
 * keys only when their value is not null, so optional fields travel as absent keys rather than as
 * JSON nulls.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The final value class of Buy.
 */
final class AutoValue_Buy extends $AutoValue_Buy {

  AutoValue_Buy(
      String sku,
      String productId,
      Integer quantity,
      Integer productOptionId,
      Integer productOptionValueId,
      Integer numberOfDevalues,
      String coupon) {
    super(sku, productId, quantity, productOptionId, productOptionValueId, numberOfDevalues, coupon);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Buy> {

    /**
     * The index of each key is its case label in fromJson.
     */
    private static final String[] NAMES = new String[] {"sku","productId","quantity","productOptionId","productOptionValueId","numberOfDevalues","coupon",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> skuAdapter;
    private final JsonAdapter<String> productIdAdapter;
    private final JsonAdapter<Integer> quantityAdapter;
    private final JsonAdapter<Integer> productOptionIdAdapter;
    private final JsonAdapter<Integer> productOptionValueIdAdapter;
    private final JsonAdapter<Integer> numberOfDevaluesAdapter;
    private final JsonAdapter<String> couponAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.skuAdapter = adapter(moshi, String.class);
      this.productIdAdapter = adapter(moshi, String.class);
      // The optional fields use nullSafe adapters, so a JSON null for them reads as a Java null
      // instead of reaching the Integer or String adapter.
      this.quantityAdapter = adapter(moshi, Integer.class).nullSafe();
      this.productOptionIdAdapter = adapter(moshi, Integer.class).nullSafe();
      this.productOptionValueIdAdapter = adapter(moshi, Integer.class).nullSafe();
      this.numberOfDevaluesAdapter = adapter(moshi, Integer.class).nullSafe();
      this.couponAdapter = adapter(moshi, String.class).nullSafe();
    }

    /**
     * Returns a raw adapter so one helper can serve every field type; the declared type of the
     * field it is assigned to fixes what each one yields.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public Buy fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String sku = null;
      String productId = null;
      // Boxed types keep a missing key distinct from zero: an absent quantity stays null rather
      // than 0.
      Integer quantity = null;
      Integer productOptionId = null;
      Integer productOptionValueId = null;
      Integer numberOfDevalues = null;
      String coupon = null;
      while (reader.hasNext()) {
        // If a key appears twice, the later value overwrites the earlier one, since each case
        // simply assigns its local.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            sku = skuAdapter.fromJson(reader);
            break;
          case 1:
            productId = productIdAdapter.fromJson(reader);
            break;
          case 2:
            quantity = quantityAdapter.fromJson(reader);
            break;
          case 3:
            productOptionId = productOptionIdAdapter.fromJson(reader);
            break;
          case 4:
            productOptionValueId = productOptionValueIdAdapter.fromJson(reader);
            break;
          case 5:
            numberOfDevalues = numberOfDevaluesAdapter.fromJson(reader);
            break;
          case 6:
            coupon = couponAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // Absent keys reach the constructor as null; nothing here demands sku or productId.
      return new AutoValue_Buy(
          sku,
          productId,
          quantity,
          productOptionId,
          productOptionValueId,
          numberOfDevalues,
          coupon);
    }

    @Override
    public void toJson(JsonWriter writer, Buy object) throws IOException {
      writer.beginObject();
      writer.name("sku");
      // sku and productId are written even when their accessors return null.
      skuAdapter.toJson(writer, object.sku());
      writer.name("productId");
      productIdAdapter.toJson(writer, object.productId());
      // For a Buy with sku A, productId B, quantity 2 and the rest null, the output is
      // {"sku":"A","productId":"B","quantity":2}; the null fields leave no key at all.
      Integer quantity = object.quantity();
      if (quantity != null) {
        writer.name("quantity");
        quantityAdapter.toJson(writer, quantity);
      }
      Integer productOptionId = object.productOptionId();
      if (productOptionId != null) {
        writer.name("productOptionId");
        productOptionIdAdapter.toJson(writer, productOptionId);
      }
      Integer productOptionValueId = object.productOptionValueId();
      if (productOptionValueId != null) {
        writer.name("productOptionValueId");
        productOptionValueIdAdapter.toJson(writer, productOptionValueId);
      }
      Integer numberOfDevalues = object.numberOfDevalues();
      if (numberOfDevalues != null) {
        writer.name("numberOfDevalues");
        numberOfDevaluesAdapter.toJson(writer, numberOfDevalues);
      }
      String coupon = object.coupon();
      if (coupon != null) {
        writer.name("coupon");
        couponAdapter.toJson(writer, coupon);
      }
      writer.endObject();
    }
  }
}
