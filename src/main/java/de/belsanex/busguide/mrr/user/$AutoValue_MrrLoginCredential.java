/*
 * Holds an immutable mobile and PIN pair behind the abstract accessors of MrrLoginCredential. It
 * rejects nulls when constructed and bases equality, hashing and the string form on both values.
 */
package de.belsanex.busguide.mrr.user;

/** Login credentials consisting of mobile number and PIN. */
abstract class $AutoValue_MrrLoginCredential extends MrrLoginCredential {

  private final String mobile;
  private final String pin;

  $AutoValue_MrrLoginCredential(
      String mobile,
      String pin) {
    // The fields are checked in declaration order, so a null mobile is reported even when the pin
    // is null too.
    if (mobile == null) {
      throw new NullPointerException("Null mobile");
    }
    this.mobile = mobile;
    if (pin == null) {
      throw new NullPointerException("Null pin");
    }
    this.pin = pin;
  }

  @Override public String mobile() {
    return mobile;
  }

  @Override public String pin() {
    return pin;
  }

  @Override
  public String toString() {
    return "MrrLoginCredential{"
        + "mobile=" + mobile + ", "
        + "pin=" + pin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the accessors of any MrrLoginCredential, so another subclass holding
    // equal values also counts as equal.
    if (o instanceof MrrLoginCredential) {
      MrrLoginCredential that = (MrrLoginCredential) o;
      return (this.mobile.equals(that.mobile()))
           && (this.pin.equals(that.pin()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XORing its hash, in field order,
    // so swapping mobile and pin changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mobile.hashCode();
    h$ *= 1000003;
    h$ ^= pin.hashCode();
    return h$;
  }

}
