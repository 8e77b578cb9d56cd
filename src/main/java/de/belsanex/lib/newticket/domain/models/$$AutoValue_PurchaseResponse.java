/*
 * Holds the result of a purchase call as an immutable value of five properties: two int ids and
 * three strings, of which only requestUrl must be non-null. equals, hashCode and toString cover
 * all five in declaration order, and the token accessor is mapped to the JSON key custom1.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

abstract class $$AutoValue_PurchaseResponse extends PurchaseResponse {

  private final int orderId;
  private final int customerId;
  private final String preProcessCode;
  private final String requestUrl;
  private final String token;

  $$AutoValue_PurchaseResponse(
      int orderId,
      int customerId,
      String preProcessCode,
      String requestUrl,
      String token) {
    this.orderId = orderId;
    this.customerId = customerId;
    this.preProcessCode = preProcessCode;
    // The only null check: a null requestUrl throws NullPointerException with message "Null
    // requestUrl", while preProcessCode and token may be null.
    if (requestUrl == null) {
      throw new NullPointerException("Null requestUrl");
    }
    this.requestUrl = requestUrl;
    this.token = token;
  }

  @Override public int customerId() {
    return customerId;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PurchaseResponse and reads the other side through its accessors; requestUrl is
    // compared directly because the constructor rules out null.
    if (o instanceof PurchaseResponse) {
      PurchaseResponse that = (PurchaseResponse) o;
      return (this.orderId == that.orderId())
           && (this.customerId == that.customerId())
           && (this.preProcessCode == null ? that.preProcessCode() == null : this.preProcessCode.equals(that.preProcessCode()))
           && (this.requestUrl.equals(that.requestUrl()))
           && (this.token == null ? that.token() == null : this.token.equals(that.token()));
    }
    return false;
  }

  /**
   * Example: h goes 1 → 1000003, and XOR with orderId 5 gives 1000006; each later field is
   * multiplied in the same way, with null strings counting as 0.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.orderId;
    h *= 1000003;
    h ^= this.customerId;
    h *= 1000003;
    h ^= (preProcessCode == null) ? 0 : this.preProcessCode.hashCode();
    h *= 1000003;
    h ^= this.requestUrl.hashCode();
    h *= 1000003;
    h ^= (token == null) ? 0 : this.token.hashCode();
    return h;
  }

  @Override public int orderId() {
    return orderId;
  }

  @Override public String preProcessCode() {
    return preProcessCode;
  }

  @Override public String requestUrl() {
    return requestUrl;
  }

  @Override public String toString() {
    return "PurchaseResponse{"
         + "orderId=" + orderId + ", "
         + "customerId=" + customerId + ", "
         + "preProcessCode=" + preProcessCode + ", "
         + "requestUrl=" + requestUrl + ", "
         + "token=" + token
         + "}";
  }

  @Json(name = "custom1")
  @Override public String token() {
    return token;
  }

}
