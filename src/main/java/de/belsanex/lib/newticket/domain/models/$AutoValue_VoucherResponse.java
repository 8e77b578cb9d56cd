/*
 * Immutable response holding a single integer status, with equality, hashing and toString based
 * only on that number.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_VoucherResponse extends VoucherResponse {

  private final int status;

  $AutoValue_VoucherResponse(
      int status) {
    this.status = status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoucherResponse) {
      VoucherResponse that = (VoucherResponse) o;
      return (this.status == that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For example, status 0 gives 1 * 1000003 ^ 0 = 1000003, and status 1 gives 1000002.
    h$ ^= status;
    return h$;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public String toString() {
    return "VoucherResponse{"
         + "status=" + status
        + "}";
  }

}
