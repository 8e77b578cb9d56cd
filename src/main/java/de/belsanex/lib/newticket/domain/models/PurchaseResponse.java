package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Answer of an order: the order, the payment pre-process code and the payment page.
 */
public abstract class PurchaseResponse {

  public abstract int orderId();

  public abstract int customerId();

  public abstract String preProcessCode();

  public abstract String requestUrl();

  public abstract String token();

  public abstract PurchaseResponse withRequestUrl(String requestUrl);

  public static JsonAdapter<PurchaseResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_PurchaseResponse.MoshiJsonAdapter(moshi);
  }
}
