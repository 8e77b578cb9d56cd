/*
 * Each with-method passes the current values of the other four properties, read through the
 * accessors, together with the one new value, to the constructor, so the request it was called on
 * is left unchanged.
 */
package de.belsanex.busguide.routeselection.route;

import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TripDate;

/**
 * The final AutoValue class of RouteRequest with the copy-on-change methods of auto-value-with:
 * each returns a new request that differs only in the one property.
 */
final class AutoValue_RouteRequest extends $AutoValue_RouteRequest {

  /**
   * Arguments go to the superclass in the order departure, intermediate, destination, tripDate,
   * dwellTime; each with-method passes its values in that same order.
   */
  AutoValue_RouteRequest(Station departure, Station intermediate, Station destination,
      TripDate tripDate, Integer dwellTime) {
    super(departure, intermediate, destination, tripDate, dwellTime);
  }

  @Override
  public final AutoValue_RouteRequest withDeparture(Station departure) {
    return new AutoValue_RouteRequest(departure, intermediate(), destination(), tripDate(), dwellTime());
  }

  @Override
  public final AutoValue_RouteRequest withDestination(Station destination) {
    return new AutoValue_RouteRequest(departure(), intermediate(), destination, tripDate(), dwellTime());
  }

  @Override
  public final AutoValue_RouteRequest withTripDate(TripDate tripDate) {
    return new AutoValue_RouteRequest(departure(), intermediate(), destination(), tripDate, dwellTime());
  }

  @Override
  public final AutoValue_RouteRequest withIntermediate(Station intermediate) {
    return new AutoValue_RouteRequest(departure(), intermediate, destination(), tripDate(), dwellTime());
  }

  @Override
  public final AutoValue_RouteRequest withDwellTime(Integer dwellTime) {
    return new AutoValue_RouteRequest(departure(), intermediate(), destination(), tripDate(), dwellTime);
  }
}
