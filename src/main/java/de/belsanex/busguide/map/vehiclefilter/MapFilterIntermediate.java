/*
 * Supplies the two copy-with methods. Each builds a new AutoValue_MapFilter from the current
 * accessors, replacing only checked or hasSubFilter, and leaves this instance unchanged.
 */
package de.belsanex.busguide.map.vehiclefilter;

/**
 * Helper class to use generated methods as default implementation of abstract class methods.
 */
abstract class MapFilterIntermediate extends MapFilterBase {

  MapFilterIntermediate(
      String name,
      Boolean hasSubFilter,
      String key,
      Boolean checked,
      String type,
      String image) {
    super(name, hasSubFilter, key, checked, type, image);
  }

  /**
   * Declared final, so subclasses cannot override it; passing null stores a null checked value.
   */
  @Override
  final MapFilter withChecked(Boolean checked) {
    return new AutoValue_MapFilter(
        name(),
        hasSubFilter(),
        key(),
        checked,
        type(),
        image());
  }

  @Override
  final MapFilter withHasSubFilter(Boolean hasSubFilter) {
    return new AutoValue_MapFilter(
        name(),
        hasSubFilter,
        key(),
        checked(),
        type(),
        image());
  }

}
