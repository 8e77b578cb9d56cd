package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Answer of a payment or devalue completion; status false carries the reason in paymentMessage.
 */
public abstract class PaymentResponse {

  public abstract String paymentMessage();

  public abstract boolean status();

  public static JsonAdapter<PaymentResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_PaymentResponse.MoshiJsonAdapter(moshi);
  }
}
