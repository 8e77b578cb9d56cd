package de.belsanex.busguide.map.vehiclefilter;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The lines the live vehicles are filtered to. A stream that completes without a value means that
 * no line filter is set.
 */
public interface VehicleFilterRepository {

    Flowable<List<String>> getVehicleFiltersAsLineList();
}
