/*
 * Immutable holder for one integer availability. equals, hashCode and toString depend only on that
 * number, and equals accepts any AvailabilityResponse by reading its accessor.
 */
package de.belsanex.busguide.map.availability;

abstract class $AutoValue_AvailabilityResponse extends AvailabilityResponse {
  private final int availability;

  $AutoValue_AvailabilityResponse(
      int availability) {
    this.availability = availability;
  }

  @Override
  public int availability() {
    return availability;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AvailabilityResponse) {
      AvailabilityResponse that = (AvailabilityResponse) o;
      return (this.availability == that.availability());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: availability 5 gives 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.availability;
    return h;
  }

  @Override
  public String toString() {
    return "AvailabilityResponse{"
         + "availability=" + availability
        + "}";
  }

}
