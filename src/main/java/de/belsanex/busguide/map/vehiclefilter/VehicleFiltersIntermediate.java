package de.belsanex.busguide.map.vehiclefilter;

import solid.collections.SolidList;

/**
 * Helper class to use generated methods as default implementation of abstract class methods.
 */
abstract class VehicleFiltersIntermediate extends VehicleFiltersBase {

  VehicleFiltersIntermediate(
      SolidList<VehicleFilters.Group> groups) {
    super(groups);
  }

  @Override
  final VehicleFilters withGroups(SolidList<VehicleFilters.Group> groups) {
    return new AutoValue_VehicleFilters(
        groups);
  }

}
