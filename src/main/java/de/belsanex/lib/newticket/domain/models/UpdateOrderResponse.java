package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Answer of an order update; canceled tells whether the order was cancelled.
 */
public abstract class UpdateOrderResponse {

  public abstract boolean canceled();

  public static JsonAdapter<UpdateOrderResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_UpdateOrderResponse.MoshiJsonAdapter(moshi);
  }
}
