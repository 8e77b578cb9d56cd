/*
 * Adds copy methods to the update value. Each builds a new AutoValue_LiveVehicleUpdates with one
 * field replaced and the other three read from the accessors, and leaves the receiver unchanged.
 */
package de.belsanex.busguide.map.livevehicles;

import java.util.Date;

import solid.collections.SolidList;

abstract class $AutoValue_LiveVehicleUpdates extends $$AutoValue_LiveVehicleUpdates {

  $AutoValue_LiveVehicleUpdates(
      Date timestamp,
      long duration,
      SolidList<Vehicle> vehicles,
      boolean continuous) {
    super(timestamp, duration, vehicles, continuous);
  }

  @Override
  final LiveVehicleUpdates withVehicles(final SolidList<Vehicle> vehicles) {
    return new AutoValue_LiveVehicleUpdates(
        timestamp(),
        duration(),
        vehicles,
        continuous());
  }

  @Override
  final LiveVehicleUpdates withDuration(final long duration) {
    return new AutoValue_LiveVehicleUpdates(
        timestamp(),
        duration,
        vehicles(),
        continuous());
  }

  @Override
  final LiveVehicleUpdates withTimestamp(final Date timestamp) {
    return new AutoValue_LiveVehicleUpdates(
        timestamp,
        duration(),
        vehicles(),
        continuous());
  }

  @Override
  final LiveVehicleUpdates withContinuous(final boolean continuous) {
    return new AutoValue_LiveVehicleUpdates(
        timestamp(),
        duration(),
        vehicles(),
        continuous);
  }

}
