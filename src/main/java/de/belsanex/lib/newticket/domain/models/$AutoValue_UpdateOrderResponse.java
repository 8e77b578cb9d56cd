/*
 * Immutable response carrying only a canceled flag, with equality, hashing and toString based on
 * that one flag.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_UpdateOrderResponse extends UpdateOrderResponse {

  private final boolean canceled;

  $AutoValue_UpdateOrderResponse(
      boolean canceled) {
    this.canceled = canceled;
  }

  @Override
  public boolean canceled() {
    return canceled;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateOrderResponse) {
      UpdateOrderResponse that = (UpdateOrderResponse) o;
      return (this.canceled == that.canceled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the two flags
    // hash differently.
    h$ ^= canceled ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "UpdateOrderResponse{"
         + "canceled=" + canceled
        + "}";
  }

}
