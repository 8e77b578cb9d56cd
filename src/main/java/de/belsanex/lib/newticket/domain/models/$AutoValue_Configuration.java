/*
 * Immutable value for app configuration: three int limits, a boolean flag and a required payments
 * string. The Moshi @Json annotations map the accessors to upper-case JSON keys, and the flag's
 * qualifier selects a custom string-to-boolean adapter. equals and hashCode compare all five
 * fields.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

import de.belsanex.lib.newticket.utils.BooleanStringAdapter;

abstract class $AutoValue_Configuration extends Configuration {

  private final int minAge;
  private final int globalMaxValue;
  private final int mnoMaxValue;
  private final boolean showTicketAnimation;
  private final String payments;

  $AutoValue_Configuration(
      int minAge,
      int globalMaxValue,
      int mnoMaxValue,
      boolean showTicketAnimation,
      String payments) {
    this.minAge = minAge;
    this.globalMaxValue = globalMaxValue;
    this.mnoMaxValue = mnoMaxValue;
    this.showTicketAnimation = showTicketAnimation;
    // Only payments is null-checked; the other four fields are primitives and cannot be null.
    if (payments == null) {
      throw new NullPointerException("Null payments");
    }
    this.payments = payments;
  }

  @Json(
      name = "MIN_AGE"
  )
  @Override
  public int minAge() {
    return minAge;
  }

  @Json(
      name = "GLOBAL_MAX_VALUE"
  )
  @Override
  public int globalMaxValue() {
    return globalMaxValue;
  }

  @Json(
      name = "MNO_MAX_VALUE"
  )
  @Override
  public int mnoMaxValue() {
    return mnoMaxValue;
  }

  /**
   * The qualifier routes this field through BooleanStringAdapter, so the JSON value is handled by
   * that adapter instead of Moshi's plain boolean adapter; ACTIVE_PAYMENTS and the rest use
   * default handling.
   */
  @Override
  @BooleanStringAdapter.BooleanString
  @Json(
      name = "SHOW_TICKET_ANIMATION"
  )
  public boolean showTicketAnimation() {
    return showTicketAnimation;
  }

  @Override
  @Json(
      name = "ACTIVE_PAYMENTS"
  )
  public String payments() {
    return payments;
  }

  @Override
  public String toString() {
    return "Configuration{"
        + "minAge=" + minAge + ", "
        + "globalMaxValue=" + globalMaxValue + ", "
        + "mnoMaxValue=" + mnoMaxValue + ", "
        + "showTicketAnimation=" + showTicketAnimation + ", "
        + "payments=" + payments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Configuration) {
      Configuration that = (Configuration) o;
      // Primitives are compared with ==, and only payments uses equals; payments is never null, so
      // no null guard is needed.
      return (this.minAge == that.minAge())
           && (this.globalMaxValue == that.globalMaxValue())
           && (this.mnoMaxValue == that.mnoMaxValue())
           && (this.showTicketAnimation == that.showTicketAnimation())
           && (this.payments.equals(that.payments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // An int contributes its own value to the XOR, so, for example, minAge 18 is XORed in as 18.
    h$ ^= minAge;
    h$ *= 1000003;
    h$ ^= globalMaxValue;
    h$ *= 1000003;
    h$ ^= mnoMaxValue;
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
    h$ ^= showTicketAnimation ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= payments.hashCode();
    return h$;
  }

}
