/*
 * Immutable value holding one non-null barcode string; equality, hashing and the text form all
 * depend on that string alone.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_Barcode extends Barcode {

  private final String barcode;

  $AutoValue_Barcode(String barcode) {
    if (barcode == null) {
      throw new NullPointerException("Null barcode");
    }
    this.barcode = barcode;
  }

  @Override public String barcode() {
    return barcode;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Barcode through its accessor, so instances of other subclasses are
    // equal when the strings match.
    if (o instanceof Barcode) {
      Barcode that = (Barcode) o;
      return (this.barcode.equals(that.barcode()));
    }
    return false;
  }

  /**
   * For the barcode "A" (hash 65), this gives 1000003 ^ 65 = 999938.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= barcode.hashCode();
    return h;
  }

  @Override public String toString() {
    return "Barcode{"
        + "barcode=" + barcode
        + "}";
  }
}
