/*
 * Holds purchase result data for an order and customer, with one with-method that returns a copy
 * whose requestUrl is replaced.
 */
package de.belsanex.lib.newticket.domain.models;

/**
 * The final value class of PurchaseResponse.
 */
final class AutoValue_PurchaseResponse extends $AutoValue_PurchaseResponse {

  AutoValue_PurchaseResponse(
      int orderId,
      int customerId,
      String preProcessCode,
      String requestUrl,
      String token) {
    super(orderId, customerId, preProcessCode, requestUrl, token);
  }

  @Override
  public final PurchaseResponse withRequestUrl(String requestUrl) {
    // requestUrl is the fourth of five arguments; the rest come from this instance.
    return new AutoValue_PurchaseResponse(orderId(), customerId(), preProcessCode(), requestUrl, token());
  }
}
