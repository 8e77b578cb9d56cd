/*
 * A concrete Trip value with twelve properties, built through a package-private constructor that
 * passes every value to $AutoValue_Trip. Each with method reads all other properties through their
 * accessors, puts its one argument in its place and returns a new AutoValue_Trip, leaving the
 * receiver as it was. Calls can therefore be chained: trip.withFavorite(true).withLastUsed(now)
 * builds two new objects, and only the second carries both changes.
 */
package de.belsanex.busguide.routeselection.model;

import java.util.Date;

/**
 * The final AutoValue class of Trip with the copy-on-change methods of auto-value-with: each
 * returns a new trip that differs only in the one property.
 */
final class AutoValue_Trip extends $AutoValue_Trip {

  /**
   * The argument order must match the superclass constructor and the order used in every with
   * method. Swapping two values of the same type, such as departureId and destinationId, would
   * still compile but would mix up the trip.
   */
  AutoValue_Trip(Long id, Integer dwellTime, boolean favorite, String departureId,
      String intermediateId, String destinationId, Date lastUsed, Station departure,
      Station intermediate, Station destination, TripDate tripDate,
      Boolean showIntermediateStation) {
    super(id, dwellTime, favorite, departureId, intermediateId, destinationId, lastUsed, departure,
        intermediate, destination, tripDate, showIntermediateStation);
  }

  @Override
  public final AutoValue_Trip withId(Long id) {
    // Because this makes a copy instead of changing the object, a trip already held elsewhere
    // keeps its old id while the new copy gets the new one.
    return new AutoValue_Trip(id, dwellTime(), favorite(), departureId(), intermediateId(), destinationId(), lastUsed(), departure(), intermediate(), destination(), tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withDwellTime(Integer dwellTime) {
    return new AutoValue_Trip(id(), dwellTime, favorite(), departureId(), intermediateId(), destinationId(), lastUsed(), departure(), intermediate(), destination(), tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withFavorite(boolean favorite) {
    return new AutoValue_Trip(id(), dwellTime(), favorite, departureId(), intermediateId(), destinationId(), lastUsed(), departure(), intermediate(), destination(), tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withDepartureId(String departureId) {
    return new AutoValue_Trip(id(), dwellTime(), favorite(), departureId, intermediateId(), destinationId(), lastUsed(), departure(), intermediate(), destination(), tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withIntermediateId(String intermediateId) {
    return new AutoValue_Trip(id(), dwellTime(), favorite(), departureId(), intermediateId, destinationId(), lastUsed(), departure(), intermediate(), destination(), tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withDestinationId(String destinationId) {
    return new AutoValue_Trip(id(), dwellTime(), favorite(), departureId(), intermediateId(), destinationId, lastUsed(), departure(), intermediate(), destination(), tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withLastUsed(Date lastUsed) {
    return new AutoValue_Trip(id(), dwellTime(), favorite(), departureId(), intermediateId(), destinationId(), lastUsed, departure(), intermediate(), destination(), tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withDeparture(Station departure) {
    // departureId is carried over unchanged. To keep the station and its id in step, both must
    // change: withDeparture(station).withDepartureId(station.getId()).
    return new AutoValue_Trip(id(), dwellTime(), favorite(), departureId(), intermediateId(), destinationId(), lastUsed(), departure, intermediate(), destination(), tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withIntermediate(Station intermediate) {
    return new AutoValue_Trip(id(), dwellTime(), favorite(), departureId(), intermediateId(), destinationId(), lastUsed(), departure(), intermediate, destination(), tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withDestination(Station destination) {
    return new AutoValue_Trip(id(), dwellTime(), favorite(), departureId(), intermediateId(), destinationId(), lastUsed(), departure(), intermediate(), destination, tripDate(), showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withTripDate(TripDate tripDate) {
    return new AutoValue_Trip(id(), dwellTime(), favorite(), departureId(), intermediateId(), destinationId(), lastUsed(), departure(), intermediate(), destination(), tripDate, showIntermediateStation());
  }

  @Override
  public final AutoValue_Trip withShowIntermediateStation(Boolean showIntermediateStation) {
    return new AutoValue_Trip(id(), dwellTime(), favorite(), departureId(), intermediateId(), destinationId(), lastUsed(), departure(), intermediate(), destination(), tripDate(), showIntermediateStation);
  }
}
