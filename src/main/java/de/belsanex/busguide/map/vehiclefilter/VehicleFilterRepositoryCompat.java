package de.belsanex.busguide.map.vehiclefilter;

import de.belsanex.busguide.map.vehiclefilter.di.VehicleFilter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the selection of the stored line filter (vehicle_filter) as a list of line names. While
 * the filter is not active (all lines selected, or never saved) it completes empty.
 */
public class VehicleFilterRepositoryCompat implements VehicleFilterRepository {

    private final FilterRepository filterRepository;

    public VehicleFilterRepositoryCompat(@VehicleFilter FilterRepository filterRepository) {
        this.filterRepository = filterRepository;
    }

    @Override
    public Flowable<List<String>> getVehicleFiltersAsLineList() {
        return Flowable.defer(() -> {
            if (!filterRepository.isFilterActive()) {
                return Flowable.<List<String>>empty();
            }
            return filterRepository.loadActiveFilter()
                    .map(filterItems -> {
                        List<String> lines = new ArrayList<>();
                        for (FilterItem item : filterItems) {
                            lines.add(item.getTitle());
                        }
                        return lines;
                    })
                    .toFlowable();
        });
    }
}
