/*
 * Contract for reading the map filter list, toggling one filter by key, building a query string
 * from the active keys, and reading or setting a changed flag.
 */
package de.belsanex.busguide.map.vehiclefilter;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface MapFilterRepository {

    Observable<List<MapFilter>> getMapFilters();

    Single<List<MapFilter>> setFilterChanged(String mapFilterKey);

    Single<String> getQuery();

    Observable<Boolean> filterChanged();

    /**
     * Sets the changed flag that the no-argument filterChanged stream reports.
     */
    void filterChanged(boolean changed);

    boolean isFilterActive();
}
