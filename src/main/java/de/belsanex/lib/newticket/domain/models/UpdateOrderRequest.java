/*
 * The body of an order update, naming an order and a customer. Both accessors are package-private,
 * so code outside this package fills the request only through the builder and cannot read it back.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Body of an order update (cancels an unpaid order of the customer).
 */
public abstract class UpdateOrderRequest {

  public static Builder builder() {
    return new $AutoValue_UpdateOrderRequest.Builder();
  }

  abstract int orderId();

  abstract int customer();

  public abstract static class Builder {

    public abstract UpdateOrderRequest build();

    /**
     * Both values are primitive ints. Set customer and orderId before build().
     */
    public abstract Builder customer(int customer);

    public abstract Builder orderId(int orderId);

  }

  public static JsonAdapter<UpdateOrderRequest> jsonAdapter(Moshi moshi) {
    return new AutoValue_UpdateOrderRequest.MoshiJsonAdapter(moshi);
  }
}
