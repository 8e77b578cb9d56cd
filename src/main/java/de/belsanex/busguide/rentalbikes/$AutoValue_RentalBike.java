/*
 * Immutable value holder behind RentalBike: the constructor stores eight fields, the accessors
 * return them, and equals, hashCode and toString are all built from the same eight fields. id,
 * name and externalLink must be non-null and the constructor throws NullPointerException naming
 * the field otherwise, while uid and available may be null.
 */
package de.belsanex.busguide.rentalbikes;

import android.support.annotation.Nullable;

 abstract class $AutoValue_RentalBike extends RentalBike {

  private final String uid;

  private final String id;

  private final String name;

  private final double latitude;

  private final double longitude;

  private final int distance;

  private final String externalLink;

  @Nullable
  private final Integer available;

  $AutoValue_RentalBike(
      @Nullable String uid,
      String id,
      String name,
      double latitude,
      double longitude,
      int distance,
      String externalLink,
      @Nullable Integer available) {
    // uid is stored before the checks, but a NullPointerException below still aborts construction,
    // so no partly built instance is returned.
    this.uid = uid;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    this.distance = distance;
    if (externalLink == null) {
      throw new NullPointerException("Null externalLink");
    }
    this.externalLink = externalLink;
    this.available = available;
  }

  @Nullable
  @Override
  public String uid() {
    return uid;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public int distance() {
    return distance;
  }

  @Override
  public String externalLink() {
    return externalLink;
  }

  @Nullable
  @Override
  public Integer available() {
    return available;
  }

  @Override
  public String toString() {
    return "RentalBike{"
        + "uid=" + uid + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "distance=" + distance + ", "
        + "externalLink=" + externalLink + ", "
        + "available=" + available
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through RentalBike accessors, so any RentalBike with equal values compares
    // equal, not only instances of this class.
    if (o instanceof RentalBike) {
      RentalBike that = (RentalBike) o;
      // Doubles compare by bit pattern as Double.equals does, so NaN equals NaN while 0.0 and -0.0
      // differ; nullable fields match when both are null.
      return ((this.uid == null) ? (that.uid() == null) : this.uid.equals(that.uid()))
          && this.id.equals(that.id())
          && this.name.equals(that.name())
          && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude())
          && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude())
          && this.distance == that.distance()
          && this.externalLink.equals(that.externalLink())
          && ((this.available == null) ? (that.available() == null) : this.available.equals(that.available()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash with null counting as 0; for
    // example with uid null the first step gives 1 * 1000003 ^ 0 = 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (uid == null) ? 0 : uid.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    // A double is hashed like Double.hashCode: the high 32 bits of its bit pattern XOR the low 32
    // bits, cut down to int.
    h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    h$ *= 1000003;
    h$ ^= distance;
    h$ *= 1000003;
    h$ ^= externalLink.hashCode();
    h$ *= 1000003;
    h$ ^= (available == null) ? 0 : available.hashCode();
    return h$;
  }

}
