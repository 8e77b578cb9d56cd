package de.belsanex.busguide.core.di;

import de.belsanex.busguide.map.maplayer.MapLayerListFragment;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
    void inject(MapFilterFragment mapFilterFragment);

    void inject(VehicleFilterFragment vehicleFilterFragment);

    void inject(MapLayerListFragment mapLayerListFragment);
}
