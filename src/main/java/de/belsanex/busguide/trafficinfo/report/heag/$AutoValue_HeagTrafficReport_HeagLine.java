/*
 * Immutable pair of a line's integer type and its number string; only number is null-checked,
 * since type is a primitive. Equality needs the same type and an equal number string.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

@SuppressWarnings("all")
abstract class $AutoValue_HeagTrafficReport_HeagLine extends HeagTrafficReport.HeagLine {

  private final int type;
  private final String number;

  $AutoValue_HeagTrafficReport_HeagLine(
      int type,
      String number) {
    this.type = type;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public String toString() {
    return "HeagLine{"
        + "type=" + type + ", "
        + "number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeagTrafficReport.HeagLine) {
      HeagTrafficReport.HeagLine that = (HeagTrafficReport.HeagLine) o;
      return (this.type == that.type())
           && (this.number.equals(that.number()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The raw int is XORed in directly; for example, type 3 turns 1000003 into 1000003 ^ 3 =
    // 1000000.
    h ^= this.type;
    h *= 1000003;
    h ^= this.number.hashCode();
    return h;
  }

}
