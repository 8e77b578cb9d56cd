/*
 * Immutable value holder for a MyBike. The constructor rejects null id, bike and start, and allows
 * the other reference fields to be null. equals and hashCode cover all ten fields, so two bikes
 * are equal only when every field matches.
 */
package de.belsanex.busguide.mrr.mybike;

import com.squareup.moshi.Json;

import java.util.Date;

/**
 * Abstract; MyBike.jsonAdapter builds instances through AutoValue_MyBike.MoshiJsonAdapter.
 */
abstract class $AutoValue_MyBike extends MyBike {

  private final Integer id;
  private final String bike;
  private final int code;
  private final Double price;
  private final String bikeTypeGroupName;
  private final Date start;
  private final Date end;
  private final boolean onBreak;
  private final boolean electricLock;
  private final String lockTypes;

  $AutoValue_MyBike(
      Integer id,
      String bike,
      int code,
      Double price,
      String bikeTypeGroupName,
      Date start,
      Date end,
      boolean onBreak,
      boolean electricLock,
      String lockTypes) {
    // Fails fast with a named NullPointerException so that equals and hashCode can dereference id,
    // bike and start without null checks.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (bike == null) {
      throw new NullPointerException("Null bike");
    }
    this.bike = bike;
    this.code = code;
    this.price = price;
    this.bikeTypeGroupName = bikeTypeGroupName;
    if (start == null) {
      throw new NullPointerException("Null start");
    }
    this.start = start;
    this.end = end;
    this.onBreak = onBreak;
    this.electricLock = electricLock;
    this.lockTypes = lockTypes;
  }

  @Override
  public Integer id() {
    return id;
  }

  @Override
  public String bike() {
    return bike;
  }

  @Override
  public int code() {
    return code;
  }

  @Override
  public Double price() {
    return price;
  }

  @Override
  public String bikeTypeGroupName() {
    return bikeTypeGroupName;
  }

  @Override
  public Date start() {
    return start;
  }

  @Override
  public Date end() {
    return end;
  }

  @Override
  public boolean onBreak() {
    return onBreak;
  }

  @Override
  public boolean electricLock() {
    return electricLock;
  }

  /**
   * Maps the JSON key lock_types onto this property.
   */
  @Json(
      name = "lock_types"
  )
  @Override
  public String lockTypes() {
    return lockTypes;
  }

  @Override
  public String toString() {
    return "MyBike{"
         + "id=" + id + ", "
         + "bike=" + bike + ", "
         + "code=" + code + ", "
         + "price=" + price + ", "
         + "bikeTypeGroupName=" + bikeTypeGroupName + ", "
         + "start=" + start + ", "
         + "end=" + end + ", "
         + "onBreak=" + onBreak + ", "
         + "electricLock=" + electricLock + ", "
         + "lockTypes=" + lockTypes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MyBike and compares through its accessors, so it also matches other MyBike
    // implementations with the same values.
    if (o instanceof MyBike) {
      MyBike that = (MyBike) o;
      // The nullable fields use null-safe comparisons. The Date fields compare by their
      // millisecond value.
      return this.id.equals(that.id())
           && this.bike.equals(that.bike())
           && this.code == that.code()
           && (this.price == null ? that.price() == null : this.price.equals(that.price()))
           && (this.bikeTypeGroupName == null ? that.bikeTypeGroupName() == null : this.bikeTypeGroupName.equals(that.bikeTypeGroupName()))
           && this.start.equals(that.start())
           && (this.end == null ? that.end() == null : this.end.equals(that.end()))
           && this.onBreak == that.onBreak()
           && this.electricLock == that.electricLock()
           && (this.lockTypes == null ? that.lockTypes() == null : this.lockTypes.equals(that.lockTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. Nulls
    // contribute 0, booleans contribute 1231 or 1237 as Boolean.hashCode does, and the int code is
    // XORed in directly. This keeps the hash consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= bike.hashCode();
    h$ *= 1000003;
    h$ ^= code;
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : price.hashCode();
    h$ *= 1000003;
    h$ ^= (bikeTypeGroupName == null) ? 0 : bikeTypeGroupName.hashCode();
    h$ *= 1000003;
    h$ ^= start.hashCode();
    h$ *= 1000003;
    h$ ^= (end == null) ? 0 : end.hashCode();
    h$ *= 1000003;
    h$ ^= onBreak ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= electricLock ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (lockTypes == null) ? 0 : lockTypes.hashCode();
    return h$;
  }

}
