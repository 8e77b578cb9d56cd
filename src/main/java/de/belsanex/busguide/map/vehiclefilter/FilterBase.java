/*
 * Immutable filter value pairing a non-null line name with an active flag. equals accepts any
 * VehicleFilters.Filter and compares line() and active(). hashCode mixes the same two fields, so
 * equal filters hash alike.
 */
package de.belsanex.busguide.map.vehiclefilter;

@SuppressWarnings("all")
abstract class FilterBase extends VehicleFilters.Filter {

  private final String line;
  private final boolean active;

  FilterBase(
      String line,
      boolean active) {
    // Null line is rejected here, so equals and hashCode can dereference it without checks.
    if (line == null) {
      throw new NullPointerException("Null line");
    }
    this.line = line;
    this.active = active;
  }

  @Override
  public boolean active() {
    return active;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VehicleFilters.Filter) {
      VehicleFilters.Filter that = (VehicleFilters.Filter) o;
      return (this.line.equals(that.line()))
           && (this.active == that.active());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.line.hashCode();
    h *= 1000003;
    // true mixes in 1231 and false mixes in 1237, the same values Boolean.hashCode uses.
    h ^= this.active ? 1231 : 1237;
    return h;
  }

  @Override
  String line() {
    return line;
  }

  @Override
  public String toString() {
    return "Filter{"
        + "line=" + line + ", "
        + "active=" + active
        + "}";
  }

}
