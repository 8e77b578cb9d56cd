package de.belsanex.busguide.map.vehiclefilter;

/**
 * Helper class to use generated methods as default implementation of abstract class methods.
 */
abstract class FilterIntermediate extends FilterBase {

  FilterIntermediate(
      String line,
      boolean active) {
    super(line, active);
  }

  @Override
  public final VehicleFilters.Filter withActive(boolean active) {
    return new AutoValue_VehicleFilters_Filter(
        line(),
        active);
  }

}
