package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Answer of the basket validation: the total including tax, the service fee and an HTML summary.
 */
public abstract class OrderResponse {

  public abstract Double serviceFee();

  public abstract double totalIncTax();

  public abstract String html();

  public static JsonAdapter<OrderResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_OrderResponse.MoshiJsonAdapter(moshi);
  }
}
