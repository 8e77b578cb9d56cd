/*
 * Immutable value type for a trip: departure, intermediate and destination stations with their
 * string ids, plus database id, dwell time, favorite flag, last-used date, trip date and a flag
 * for showing the intermediate station. Instances are made through the nested Builder, whose
 * build() checks the required properties and passes all twelve values to the AutoValue_Trip
 * constructor. This class keeps them in final fields and rejects a null lastUsed. equals and
 * hashCode cover every property, so two trips that differ only in lastUsed are neither equal nor
 * guaranteed to share a hash.
 */
package de.belsanex.busguide.routeselection.model;

import java.util.Date;

abstract class $AutoValue_Trip extends Trip {

  private final Long id;
  private final Integer dwellTime;
  /**
   * Primitive because favorite is required; the Builder keeps a nullable Boolean to tell "not set"
   * apart from false.
   */
  private final boolean favorite;
  private final String departureId;
  private final String intermediateId;
  private final String destinationId;
  /**
   * The only reference property that may not be null; equals and hashCode dereference it without a
   * null check.
   */
  private final Date lastUsed;
  private final Station departure;
  private final Station intermediate;
  private final Station destination;
  private final TripDate tripDate;
  private final Boolean showIntermediateStation;

  /**
   * Stores the values in the order build() passes them, so adding a property means changing this
   * parameter list, the Builder fields and build() together.
   */
  $AutoValue_Trip(
      Long id,
      Integer dwellTime,
      boolean favorite,
      String departureId,
      String intermediateId,
      String destinationId,
      Date lastUsed,
      Station departure,
      Station intermediate,
      Station destination,
      TripDate tripDate,
      Boolean showIntermediateStation) {
    this.id = id;
    this.dwellTime = dwellTime;
    this.favorite = favorite;
    this.departureId = departureId;
    this.intermediateId = intermediateId;
    this.destinationId = destinationId;
    // Checked here as well as in the Builder so that a direct subclass construction cannot create
    // a Trip whose equals or hashCode would throw.
    if (lastUsed == null) {
      throw new NullPointerException("Null lastUsed");
    }
    this.lastUsed = lastUsed;
    this.departure = departure;
    this.intermediate = intermediate;
    this.destination = destination;
    this.tripDate = tripDate;
    this.showIntermediateStation = showIntermediateStation;
  }

  @Override
  public Long id() {
    return id;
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
  public Integer dwellTime() {
    return dwellTime;
  }

  @Override
  public boolean favorite() {
    return favorite;
  }

  @Override
  public String departureId() {
    return departureId;
  }

  @Override
  public String intermediateId() {
    return intermediateId;
  }

  @Override
  public String destinationId() {
    return destinationId;
  }

  @Override
  public Date lastUsed() {
    return lastUsed;
  }

  @Override
  public TripDate tripDate() {
    return tripDate;
  }

  @Override
  public Boolean showIntermediateStation() {
    return showIntermediateStation;
  }

  /**
   * Prints every property, including nested stations through their own toString, so the output can
   * grow long for trips with full station data.
   */
  @Override
  public String toString() {
    return "Trip{"
        + "id=" + id + ", "
        + "dwellTime=" + dwellTime + ", "
        + "favorite=" + favorite + ", "
        + "departureId=" + departureId + ", "
        + "intermediateId=" + intermediateId + ", "
        + "destinationId=" + destinationId + ", "
        + "lastUsed=" + lastUsed + ", "
        + "departure=" + departure + ", "
        + "intermediate=" + intermediate + ", "
        + "destination=" + destination + ", "
        + "tripDate=" + tripDate + ", "
        + "showIntermediateStation=" + showIntermediateStation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Trip, not just this class, and reads the other side only through its accessors,
    // so any Trip implementation with equal property values compares equal.
    if (o instanceof Trip) {
      Trip that = (Trip) o;
      // Compares nullable properties null-safely, so two nulls count as equal; lastUsed is
      // compared directly because the constructor guarantees it is non-null.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.dwellTime == null) ? (that.dwellTime() == null) : this.dwellTime.equals(that.dwellTime()))
          && (this.favorite == that.favorite())
          && ((this.departureId == null) ? (that.departureId() == null) : this.departureId.equals(that.departureId()))
          && ((this.intermediateId == null) ? (that.intermediateId() == null) : this.intermediateId.equals(that.intermediateId()))
          && ((this.destinationId == null) ? (that.destinationId() == null) : this.destinationId.equals(that.destinationId()))
          && (this.lastUsed.equals(that.lastUsed()))
          && ((this.departure == null) ? (that.departure() == null) : this.departure.equals(that.departure()))
          && ((this.intermediate == null) ? (that.intermediate() == null) : this.intermediate.equals(that.intermediate()))
          && ((this.destination == null) ? (that.destination() == null) : this.destination.equals(that.destination()))
          && ((this.tripDate == null) ? (that.tripDate() == null) : this.tripDate.equals(that.tripDate()))
          && ((this.showIntermediateStation == null) ? (that.showIntermediateStation() == null) : this.showIntermediateStation.equals(that.showIntermediateStation()));
    }
    return false;
  }

  /**
   * Folds the properties in the same order equals checks them: multiply by 1000003, then XOR in
   * the next hash, letting int overflow wrap silently. Example: starting from h = 1, the first
   * step gives 1000003, and an id of 5L (hash 5) makes h = 1000003 ^ 5 = 1000006 before the next
   * multiplication.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (dwellTime == null) ? 0 : dwellTime.hashCode();
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
    h ^= favorite ? 1231 : 1237;
    h *= 1000003;
    h ^= (departureId == null) ? 0 : departureId.hashCode();
    h *= 1000003;
    h ^= (intermediateId == null) ? 0 : intermediateId.hashCode();
    h *= 1000003;
    h ^= (destinationId == null) ? 0 : destinationId.hashCode();
    h *= 1000003;
    h ^= lastUsed.hashCode();
    h *= 1000003;
    h ^= (departure == null) ? 0 : departure.hashCode();
    h *= 1000003;
    h ^= (intermediate == null) ? 0 : intermediate.hashCode();
    h *= 1000003;
    h ^= (destination == null) ? 0 : destination.hashCode();
    h *= 1000003;
    h ^= (tripDate == null) ? 0 : tripDate.hashCode();
    h *= 1000003;
    h ^= (showIntermediateStation == null) ? 0 : showIntermediateStation.hashCode();
    return h;
  }

  /**
   * Mutable collector for Trip properties. Every setter returns this for chaining, and nothing is
   * checked until build(), except that lastUsed rejects null at once.
   */
  static final class Builder extends Trip.Builder {
    private Long id;
    private Integer dwellTime;
    /**
     * Null until favorite(...) is called; build() reads null as a missing required property.
     */
    private Boolean favorite;
    private String departureId;
    private String intermediateId;
    private String destinationId;
    private Date lastUsed;
    private Station departure;
    private Station intermediate;
    private Station destination;
    private TripDate tripDate;
    private Boolean showIntermediateStation;
    @Override
    public Trip.Builder id(Long id) {
      this.id = id;
      return this;
    }
    @Override
    public Trip.Builder departure(Station departure) {
      this.departure = departure;
      return this;
    }
    @Override
    public Trip.Builder intermediate(Station intermediate) {
      this.intermediate = intermediate;
      return this;
    }
    @Override
    public Trip.Builder destination(Station destination) {
      this.destination = destination;
      return this;
    }
    @Override
    public Trip.Builder dwellTime(Integer dwellTime) {
      this.dwellTime = dwellTime;
      return this;
    }
    @Override
    public Trip.Builder favorite(boolean favorite) {
      this.favorite = favorite;
      return this;
    }
    @Override
    public Trip.Builder departureId(String departureId) {
      this.departureId = departureId;
      return this;
    }
    @Override
    public Trip.Builder intermediateId(String intermediateId) {
      this.intermediateId = intermediateId;
      return this;
    }
    @Override
    public Trip.Builder destinationId(String destinationId) {
      this.destinationId = destinationId;
      return this;
    }
    @Override
    public Trip.Builder lastUsed(Date lastUsed) {
      // Fails at the setter rather than in build(), so the stack trace points at the caller that
      // passed null.
      if (lastUsed == null) {
        throw new NullPointerException("Null lastUsed");
      }
      this.lastUsed = lastUsed;
      return this;
    }
    @Override
    public Trip.Builder tripDate(TripDate tripDate) {
      this.tripDate = tripDate;
      return this;
    }
    @Override
    public Trip.Builder showIntermediateStation(Boolean showIntermediateStation) {
      this.showIntermediateStation = showIntermediateStation;
      return this;
    }
    /**
     * Only favorite and lastUsed are required; every other property may stay null and is passed
     * through as null.
     */
    @Override
    public Trip build() {
      // Gathers the names of all missing properties before failing, so a single exception reports
      // each one. Example: with neither set, the message reads "Missing required properties:
      // favorite lastUsed".
      String missing = "";
      if (favorite == null) {
        missing += " favorite";
      }
      if (lastUsed == null) {
        missing += " lastUsed";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes favorite when passing it on, which cannot throw here because the check above has
      // already ruled out null.
      return new AutoValue_Trip(
          this.id,
          this.dwellTime,
          this.favorite,
          this.departureId,
          this.intermediateId,
          this.destinationId,
          this.lastUsed,
          this.departure,
          this.intermediate,
          this.destination,
          this.tripDate,
          this.showIntermediateStation);
    }
  }

}
