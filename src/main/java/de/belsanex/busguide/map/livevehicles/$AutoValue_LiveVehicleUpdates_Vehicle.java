/*
 * Adds withEncodedPath, which returns a new vehicle whose fields all match this one except the
 * path. The base constructor rejects a null path.
 */
package de.belsanex.busguide.map.livevehicles;

import de.belsanex.busguide.core.models.TransportType;

abstract class $AutoValue_LiveVehicleUpdates_Vehicle extends $$AutoValue_LiveVehicleUpdates_Vehicle {

  $AutoValue_LiveVehicleUpdates_Vehicle(
      int vehicleId,
      String line,
      String lastStop,
      TransportType type,
      String encodedPath) {
    super(vehicleId, line, lastStop, type, encodedPath);
  }

  @Override
  protected final LiveVehicleUpdates.Vehicle withEncodedPath(final String encodedPath) {
    return new AutoValue_LiveVehicleUpdates_Vehicle(
        vehicleId(),
        line(),
        lastStop(),
        type(),
        encodedPath);
  }

}
