/*
 * Adds withDistance to the value class. It returns a copy that differs only in distance and leaves
 * this entry unchanged.
 */
package de.belsanex.busguide.carsharing;

abstract class $AutoValue_CarSharing extends $$AutoValue_CarSharing {

  $AutoValue_CarSharing(
      String id,
      String name,
      double latitude,
      double longitude,
      double distance,
      String externalLink,
      String html) {
    super(id, name, latitude, longitude, distance, externalLink, html);
  }

  /**
   * Marked final so subclasses cannot change it. The copy still passes through the full
   * constructor and its null checks.
   */
  @Override
  public final CarSharing withDistance(double distance) {
    return new AutoValue_CarSharing(
        this.id(),
        this.name(),
        this.latitude(),
        this.longitude(),
        distance,
        this.externalLink(),
        this.html());
  }

}
