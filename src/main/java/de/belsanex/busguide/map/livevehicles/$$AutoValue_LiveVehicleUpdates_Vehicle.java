/*
 * Immutable entry for one vehicle in a live update: numeric id, line, last stop, transport type
 * and encoded path. The constructor throws NullPointerException for a null in any of the four
 * object fields, so readers can count on them being set. The type accessor carries a JSON name and
 * the LiveVehicleType annotation, and both shape how Moshi parses it.
 */
package de.belsanex.busguide.map.livevehicles;

import com.squareup.moshi.Json;

import de.belsanex.busguide.core.models.TransportType;

abstract class $$AutoValue_LiveVehicleUpdates_Vehicle extends LiveVehicleUpdates.Vehicle {

  private final int vehicleId;

  private final String line;

  private final String lastStop;

  private final TransportType type;

  private final String encodedPath;

  $$AutoValue_LiveVehicleUpdates_Vehicle(
      int vehicleId,
      String line,
      String lastStop,
      TransportType type,
      String encodedPath) {
    this.vehicleId = vehicleId;
    if (line == null) {
      throw new NullPointerException("Null line");
    }
    this.line = line;
    if (lastStop == null) {
      throw new NullPointerException("Null lastStop");
    }
    this.lastStop = lastStop;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (encodedPath == null) {
      throw new NullPointerException("Null encodedPath");
    }
    this.encodedPath = encodedPath;
  }

  @Override
  int vehicleId() {
    return vehicleId;
  }

  @Override
  public String line() {
    return line;
  }

  @Override
  String lastStop() {
    return lastStop;
  }

  /**
   * The JSON key for this value is category, not type. Changing this name changes which key is
   * parsed into the transport type.
   */
  @Json(name = "category")
  @LiveVehicleTypeAdapter.LiveVehicleType
  @Override
  public TransportType type() {
    return type;
  }

  @Override
  protected String encodedPath() {
    return encodedPath;
  }

  @Override
  public String toString() {
    return "Vehicle{"
         + "vehicleId=" + vehicleId + ", "
         + "line=" + line + ", "
         + "lastStop=" + lastStop + ", "
         + "type=" + type + ", "
         + "encodedPath=" + encodedPath
        + "}";
  }

}
