/*
 * Describes one purchase line: option ids, a quantity, a coupon, a product id and an sku, all held
 * as objects rather than primitives. The @AutoValue annotation produces the concrete class behind
 * the static builder() method, and jsonAdapter() hands Moshi the matching adapter for reading and
 * writing it as JSON.
 */
package de.belsanex.lib.newticket.domain.models;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class Buy {

  public abstract Integer numberOfDevalues();

  public abstract Integer productOptionId();

  public abstract Integer productOptionValueId();

  public abstract Integer quantity();

  public abstract String coupon();

  public abstract String productId();

  public abstract String sku();

  public static Builder builder() {
    // Each call returns a new, empty builder, so builders are not shared between callers.
    return new $AutoValue_Buy.Builder();
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder numberOfDevalues(Integer numberOfDevalues);

    public abstract Builder productOptionId(Integer productOptionId);

    public abstract Builder productOptionValueId(Integer productOptionValueId);

    public abstract Builder quantity(Integer quantity);

    public abstract Builder coupon(String coupon);

    public abstract Builder productId(String productId);

    public abstract Builder sku(String sku);

    public abstract Buy build();
  }

  /**
   * Takes the Moshi instance so the adapter can look up delegate adapters for the property types.
   */
  public static JsonAdapter<Buy> jsonAdapter(final Moshi moshi) {
    return new AutoValue_Buy.MoshiJsonAdapter(moshi);
  }
}
