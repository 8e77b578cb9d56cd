/*
 * Immutable request holding one voucher code, with value-based equality, hashing and toString.
 * Unlike the other values in this package, the code may be null, so every method here handles that
 * case.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_VoucherRequest extends VoucherRequest {

  private final String voucherCode;

  $AutoValue_VoucherRequest(
      String voucherCode) {
    this.voucherCode = voucherCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoucherRequest) {
      VoucherRequest that = (VoucherRequest) o;
      // Two null codes are equal, and a null code never equals a non-null one.
      return (this.voucherCode == null ? that.voucherCode() == null : this.voucherCode.equals(that.voucherCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null code contributes 0, so a request with a null code hashes to 1000003.
    h$ ^= (voucherCode == null) ? 0 : voucherCode.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "VoucherRequest{"
         + "voucherCode=" + voucherCode
        + "}";
  }

  @Override
  public String voucherCode() {
    return voucherCode;
  }

}
