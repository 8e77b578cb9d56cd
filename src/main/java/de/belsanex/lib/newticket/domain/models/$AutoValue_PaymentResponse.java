/*
 * Immutable PaymentResponse value holding a message and a boolean status, with value-based
 * toString, equals and hashCode.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_PaymentResponse extends PaymentResponse {
  private final String paymentMessage;
  private final boolean status;

  $AutoValue_PaymentResponse(
      String paymentMessage,
      boolean status) {
    this.paymentMessage = paymentMessage;
    this.status = status;
  }

  @Override
  public String paymentMessage() {
    return paymentMessage;
  }

  @Override
  public boolean status() {
    return status;
  }

  @Override
  public String toString() {
    return "PaymentResponse{"
         + "paymentMessage=" + paymentMessage + ", "
         + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentResponse) {
      PaymentResponse that = (PaymentResponse) o;
      // Any PaymentResponse with an equal message (or null in both) and the same status counts as
      // equal, whatever its concrete class.
      return ((this.paymentMessage == null) ? (that.paymentMessage() == null) : this.paymentMessage.equals(that.paymentMessage()))
           && (this.status == that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Before each field's hash is mixed in, the running value is multiplied by 1000003, so field
    // order affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (paymentMessage == null) ? 0 : paymentMessage.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= status ? 1231 : 1237;
    return h$;
  }

}
