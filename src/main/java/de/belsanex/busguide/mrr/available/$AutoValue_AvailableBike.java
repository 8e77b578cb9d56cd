/*
 * Immutable value holder behind AvailableBike. The constructor rejects null strings, and the
 * accessors return the stored fields. equals, hashCode and toString are all built from the same
 * four fields, so two bikes with equal values match each other in comparisons and lookups.
 */
package de.belsanex.busguide.mrr.available;

abstract class $AutoValue_AvailableBike extends AvailableBike {

  private final String number;

  private final boolean active;

  private final String state;

  private final String bikeTypeGroupName;

  $AutoValue_AvailableBike(
      String number,
      boolean active,
      String state,
      String bikeTypeGroupName) {
    // Null checks run in field order, so when several arguments are null the exception names the
    // first one; a null number is reported before a null state.
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    this.active = active;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (bikeTypeGroupName == null) {
      throw new NullPointerException("Null bikeTypeGroupName");
    }
    this.bikeTypeGroupName = bikeTypeGroupName;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public boolean active() {
    return active;
  }

  @Override
  public String state() {
    return state;
  }

  @Override
  public String bikeTypeGroupName() {
    return bikeTypeGroupName;
  }

  @Override
  public String toString() {
    return "AvailableBike{"
         + "number=" + number + ", "
         + "active=" + active + ", "
         + "state=" + state + ", "
         + "bikeTypeGroupName=" + bikeTypeGroupName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AvailableBike, not only this class, and compares through the accessors; null or
    // any other type gives false.
    if (o instanceof AvailableBike) {
      AvailableBike that = (AvailableBike) o;
      return (this.number.equals(that.number()))
           && (this.active == that.active())
           && (this.state.equals(that.state()))
           && (this.bikeTypeGroupName.equals(that.bikeTypeGroupName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash; the boolean
    // contributes 1231 or 1237, the values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= number.hashCode();
    h *= 1000003;
    h ^= active ? 1231 : 1237;
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    h ^= bikeTypeGroupName.hashCode();
    return h;
  }

}
