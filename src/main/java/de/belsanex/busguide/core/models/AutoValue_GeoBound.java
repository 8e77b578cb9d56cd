/*
 * Immutable pair of a north-east and a south-west GeoLocation. The constructor rejects a null
 * corner with a NullPointerException, so the accessors, equals and hashCode use both fields
 * without null checks. Equality compares both corners by their own equals, and any GeoBound can be
 * equal.
 */
package de.belsanex.busguide.core.models;

final class AutoValue_GeoBound extends GeoBound {

  private final GeoLocation northEast;

  private final GeoLocation southWest;

  AutoValue_GeoBound(
      GeoLocation northEast,
      GeoLocation southWest) {
    if (northEast == null) {
      throw new NullPointerException("Null northEast");
    }
    this.northEast = northEast;
    if (southWest == null) {
      throw new NullPointerException("Null southWest");
    }
    this.southWest = southWest;
  }

  @Override
  public GeoLocation northEast() {
    return northEast;
  }

  @Override
  public GeoLocation southWest() {
    return southWest;
  }

  @Override
  public String toString() {
    return "GeoBound{"
         + "northEast=" + northEast + ", "
         + "southWest=" + southWest
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeoBound) {
      GeoBound that = (GeoBound) o;
      return (this.northEast.equals(that.northEast()))
           && (this.southWest.equals(that.southWest()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same mixing as the other value classes: multiply by 1000003, then XOR each corner's hash,
    // northEast first.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= northEast.hashCode();
    h$ *= 1000003;
    h$ ^= southWest.hashCode();
    return h$;
  }

}
