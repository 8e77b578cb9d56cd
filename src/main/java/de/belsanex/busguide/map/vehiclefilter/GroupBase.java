/*
 * Immutable group value holding a title, a transport type and a SolidList of filters, all of them
 * required to be non-null. equals accepts any VehicleFilters.Group and compares the three fields
 * through their accessors. hashCode folds the same three fields with the
 * multiply-by-1000003-then-xor pattern, so equal groups get equal hashes.
 */
package de.belsanex.busguide.map.vehiclefilter;

import de.belsanex.busguide.core.models.TransportType;

import solid.collections.SolidList;

@SuppressWarnings("all")
abstract class GroupBase extends VehicleFilters.Group {

  private final String title;
  private final TransportType type;
  private final SolidList<VehicleFilters.Filter> filters;

  GroupBase(
      String title,
      TransportType type,
      SolidList<VehicleFilters.Filter> filters) {
    // Each field is null-checked in declaration order, so a group missing both title and type
    // reports the title first.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (filters == null) {
      throw new NullPointerException("Null filters");
    }
    this.filters = filters;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VehicleFilters.Group) {
      VehicleFilters.Group that = (VehicleFilters.Group) o;
      return (this.title.equals(that.title()))
           && (this.type.equals(that.type()))
           && (this.filters.equals(that.filters()));
    }
    return false;
  }

  @Override
  public SolidList<VehicleFilters.Filter> filters() {
    return filters;
  }

  @Override
  public int hashCode() {
    // Example: h starts at 1, becomes 1000003, is xored with the title's hash, then multiplied
    // again and so on for type and filters; int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.filters.hashCode();
    return h;
  }

  @Override
  String title() {
    return title;
  }

  @Override
  public String toString() {
    return "Group{"
        + "title=" + title + ", "
        + "type=" + type + ", "
        + "filters=" + filters
        + "}";
  }

  @Override
  TransportType type() {
    return type;
  }

}
