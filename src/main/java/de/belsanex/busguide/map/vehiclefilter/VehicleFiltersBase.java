/*
 * Immutable holder for a required, non-null SolidList of filter groups. equals accepts any
 * VehicleFilters and compares only groups(). hashCode is 1000003 xored with the list's hash, so
 * both equals and hashCode depend solely on the group list.
 */
package de.belsanex.busguide.map.vehiclefilter;

import solid.collections.SolidList;

@SuppressWarnings("all")
abstract class VehicleFiltersBase extends VehicleFilters {

  private final SolidList<VehicleFilters.Group> groups;

  VehicleFiltersBase(
      SolidList<VehicleFilters.Group> groups) {
    // Null groups are rejected here, so equals and hashCode never need a null check.
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VehicleFilters) {
      VehicleFilters that = (VehicleFilters) o;
      return (this.groups.equals(that.groups()));
    }
    return false;
  }

  @Override
  public SolidList<VehicleFilters.Group> groups() {
    return groups;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.groups.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "VehicleFilters{"
        + "groups=" + groups
        + "}";
  }

}
