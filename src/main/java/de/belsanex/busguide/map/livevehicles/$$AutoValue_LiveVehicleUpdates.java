/*
 * Immutable snapshot of live vehicles: a timestamp, a duration, the vehicle list and a continuous
 * flag. The constructor throws NullPointerException for a null timestamp or a null vehicle list.
 * Because of that, equals and hashCode can call methods on those fields without null checks. Both
 * compare all four fields.
 */
package de.belsanex.busguide.map.livevehicles;

import java.util.Date;

import solid.collections.SolidList;

abstract class $$AutoValue_LiveVehicleUpdates extends LiveVehicleUpdates {

  private final Date timestamp;

  private final long duration;

  private final SolidList<Vehicle> vehicles;

  private final boolean continuous;

  $$AutoValue_LiveVehicleUpdates(
      Date timestamp,
      long duration,
      SolidList<Vehicle> vehicles,
      boolean continuous) {
    if (timestamp == null) {
      throw new NullPointerException("Null timestamp");
    }
    this.timestamp = timestamp;
    this.duration = duration;
    if (vehicles == null) {
      throw new NullPointerException("Null vehicles");
    }
    this.vehicles = vehicles;
    this.continuous = continuous;
  }

  @Override
  Date timestamp() {
    return timestamp;
  }

  @Override
  long duration() {
    return duration;
  }

  @Override
  SolidList<Vehicle> vehicles() {
    return vehicles;
  }

  @Override
  boolean continuous() {
    return continuous;
  }

  @Override
  public String toString() {
    return "LiveVehicleUpdates{"
         + "timestamp=" + timestamp + ", "
         + "duration=" + duration + ", "
         + "vehicles=" + vehicles + ", "
         + "continuous=" + continuous
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveVehicleUpdates) {
      LiveVehicleUpdates that = (LiveVehicleUpdates) o;
      return (this.timestamp.equals(that.timestamp()))
           && (this.duration == that.duration())
           && (this.vehicles.equals(that.vehicles()))
           && (this.continuous == that.continuous());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.timestamp.hashCode();
    h *= 1000003;
    // The long is folded to 32 bits by XORing its high half with the whole value, the same way
    // Long.hashCode does. Below 2^32 the high half is zero, so for example a duration of 5000
    // mixes in 5000.
    h ^= (this.duration >>> 32) ^ this.duration;
    h *= 1000003;
    h ^= this.vehicles.hashCode();
    h *= 1000003;
    // true maps to 1231 and false to 1237, the same constants Boolean.hashCode uses.
    h ^= this.continuous ? 1231 : 1237;
    return h;
  }

}
