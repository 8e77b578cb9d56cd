/*
 * Holds a tariff zone of six values. withName returns a new zone with only the name replaced and
 * the other five taken from the accessors, leaving the receiver unchanged.
 */
package de.belsanex.lib.newticket.domain.models;

/**
 * The final value class of TarifZone.
 */
final class AutoValue_TarifZone extends $AutoValue_TarifZone {

  AutoValue_TarifZone(
      String foreignSystem,
      String foreignSystemID,
      String name,
      String city,
      String priceLevel,
      Boolean enable) {
    super(foreignSystem, foreignSystemID, name, city, priceLevel, enable);
  }

  @Override
  public final TarifZone withName(String name) {
    return new AutoValue_TarifZone(foreignSystem(), foreignSystemID(), name, city(), priceLevel(), enable());
  }
}
