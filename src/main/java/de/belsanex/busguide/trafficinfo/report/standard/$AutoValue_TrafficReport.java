/*
 * An immutable value holding one traffic report: a line name, a warnings count, the warning text
 * and an integer type. The constructor rejects null strings. Because of that rule, toString,
 * equals and hashCode can use both strings without null checks, and all four compare or print the
 * same four fields.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

abstract class $AutoValue_TrafficReport extends TrafficReport {

  private final String lineName;
  private final int warningsCount;
  private final String allWarnings;
  private final int type;

  $AutoValue_TrafficReport(
      String lineName,
      int warningsCount,
      String allWarnings,
      int type) {
    // Only the two String fields are checked; the int fields cannot be null. The checks run in
    // field order, so a call with both strings null reports lineName first.
    if (lineName == null) {
      throw new NullPointerException("Null lineName");
    }
    this.lineName = lineName;
    this.warningsCount = warningsCount;
    if (allWarnings == null) {
      throw new NullPointerException("Null allWarnings");
    }
    this.allWarnings = allWarnings;
    this.type = type;
  }

  @Override
  public String lineName() {
    return lineName;
  }

  @Override
  public int warningsCount() {
    return warningsCount;
  }

  @Override
  public String allWarnings() {
    return allWarnings;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public String toString() {
    return "TrafficReport{"
        + "lineName=" + lineName + ", "
        + "warningsCount=" + warningsCount + ", "
        + "allWarnings=" + allWarnings + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TrafficReport is compared through its accessors, not only this subclass, and a null
    // argument fails instanceof and returns false.
    if (o instanceof TrafficReport) {
      TrafficReport that = (TrafficReport) o;
      return (this.lineName.equals(that.lineName()))
           && (this.warningsCount == that.warningsCount())
           && (this.allWarnings.equals(that.allWarnings()))
           && (this.type == that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing. For example, with
    // lineName "a" (hash 97) the first step gives 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= lineName.hashCode();
    h *= 1000003;
    h ^= warningsCount;
    h *= 1000003;
    h ^= allWarnings.hashCode();
    h *= 1000003;
    h ^= type;
    return h;
  }

}
