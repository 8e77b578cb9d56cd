/*
 * Contract for loading and saving line filter selections, as filter groups or as checked items,
 * plus the preference keys and file name values that the implementation shares.
 */
package de.belsanex.busguide.map.vehiclefilter;

import io.reactivex.Single;

import java.util.List;

public interface FilterRepository {

  String VEHICLE_FILTER = "vehicle_filter";
  String PUSH_FILTER = "push_filter";
  String MAP_FILTER_ACTIVE = "MAP_FILTER_ACTIVE";
  String FILTER_COUNT = "FILTER_COUNT";

  Single<List<FilterGroup>> loadGroups();

  Single<List<FilterItem>> save(List<FilterGroup> filterGroupList);

  Single<List<FilterItem>> loadActiveFilter();

  boolean isFilterActive();

  boolean isVehicleFilter();

}
