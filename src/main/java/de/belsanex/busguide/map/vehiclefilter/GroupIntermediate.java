package de.belsanex.busguide.map.vehiclefilter;

import de.belsanex.busguide.core.models.TransportType;

import solid.collections.SolidList;

/**
 * Helper class to use generated methods as default implementation of abstract class methods.
 */
abstract class GroupIntermediate extends GroupBase {

  GroupIntermediate(
      String title,
      TransportType type,
      SolidList<VehicleFilters.Filter> filters) {
    super(title, type, filters);
  }

  @Override
  final VehicleFilters.Group withFilters(SolidList<VehicleFilters.Filter> filters) {
    return new AutoValue_VehicleFilters_Group(
        title(),
        type(),
        filters);
  }

}
