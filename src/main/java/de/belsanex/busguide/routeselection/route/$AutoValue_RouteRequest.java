/*
 * Holds the five RouteRequest values in final fields and returns them through the accessors, with
 * toString, equals and hashCode all based on those values. Any field may be null, and equals and
 * hashCode treat two nulls as a match. The nested Builder collects values through chained setters
 * and passes them, in field order, to the AutoValue_RouteRequest constructor on build.
 */
package de.belsanex.busguide.routeselection.route;

import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TripDate;

abstract class $AutoValue_RouteRequest extends RouteRequest {

  private final Station departure;

  private final Station intermediate;

  private final Station destination;

  private final TripDate tripDate;

  private final Integer dwellTime;

  /**
   * Stores the arguments exactly as given, with no null checks, so a request with every value null
   * is a valid instance.
   */
  $AutoValue_RouteRequest(
      Station departure,
      Station intermediate,
      Station destination,
      TripDate tripDate,
      Integer dwellTime) {
    this.departure = departure;
    this.intermediate = intermediate;
    this.destination = destination;
    this.tripDate = tripDate;
    this.dwellTime = dwellTime;
  }

  @Override
  public Station departure() {
    return departure;
  }

  @Override
  public Station intermediate() {
    return intermediate;
  }

  @Override
  public Station destination() {
    return destination;
  }

  @Override
  public TripDate tripDate() {
    return tripDate;
  }

  @Override
  public Integer dwellTime() {
    return dwellTime;
  }

  @Override
  public String toString() {
    return "RouteRequest{"
        + "departure=" + departure
        + ", intermediate=" + intermediate
        + ", destination=" + destination
        + ", tripDate=" + tripDate
        + ", dwellTime=" + dwellTime
        + "}";
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Reads the other side through its accessors, so any RouteRequest subclass holding the same
    // five values counts as equal, not only this class.
    if (obj instanceof RouteRequest) {
      RouteRequest that = (RouteRequest) obj;
      // Each comparison is null-safe: two nulls match, and a null against a non-null does not.
      return ((this.departure == null) ? (that.departure() == null) : this.departure.equals(that.departure()))
           && ((this.intermediate == null) ? (that.intermediate() == null) : this.intermediate.equals(that.intermediate()))
           && ((this.destination == null) ? (that.destination() == null) : this.destination.equals(that.destination()))
           && ((this.tripDate == null) ? (that.tripDate() == null) : this.tripDate.equals(that.tripDate()))
           && ((this.dwellTime == null) ? (that.dwellTime() == null) : this.dwellTime.equals(that.dwellTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field's hash, in the order departure,
    // intermediate, destination, tripDate, dwellTime. A null field adds 0, so requests that are
    // equal under equals get the same hash.
    int h = 1;
    h *= 1000003;
    h ^= (departure == null) ? 0 : this.departure.hashCode();
    h *= 1000003;
    h ^= (intermediate == null) ? 0 : this.intermediate.hashCode();
    h *= 1000003;
    h ^= (destination == null) ? 0 : this.destination.hashCode();
    h *= 1000003;
    h ^= (tripDate == null) ? 0 : this.tripDate.hashCode();
    h *= 1000003;
    h ^= (dwellTime == null) ? 0 : this.dwellTime.hashCode();
    return h;
  }

  /**
   * The builder is mutable and does no checks, so any setter may be skipped and its value stays
   * null in the built request. build can be called again, and each call makes a new request from
   * the values set at that moment.
   */
  static final class Builder extends RouteRequest.Builder {
    private Station departure;
    private Station intermediate;
    private Station destination;
    private TripDate tripDate;
    private Integer dwellTime;
    @Override
    public RouteRequest.Builder departure(Station departure) {
      this.departure = departure;
      return this;
    }
    @Override
    public RouteRequest.Builder intermediate(Station intermediate) {
      this.intermediate = intermediate;
      return this;
    }
    @Override
    public RouteRequest.Builder destination(Station destination) {
      this.destination = destination;
      return this;
    }
    @Override
    public RouteRequest.Builder tripDate(TripDate tripDate) {
      this.tripDate = tripDate;
      return this;
    }
    @Override
    public RouteRequest.Builder dwellTime(Integer dwellTime) {
      this.dwellTime = dwellTime;
      return this;
    }
    @Override
    public RouteRequest build() {
      return new AutoValue_RouteRequest(
          this.departure,
          this.intermediate,
          this.destination,
          this.tripDate,
          this.dwellTime);
    }
  }

}
