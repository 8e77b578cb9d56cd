package de.belsanex.busguide.core.di;

import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.fare.FareCategoryListFragment;
import de.belsanex.busguide.routeselection.fare.FareDetailListFragment;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment;
import de.belsanex.busguide.setting.ride.RideSettingsFragment;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
    void inject(IntermediateStationListFragment intermediateStationListFragment);
    void inject(FareDetailListFragment fareDetailListFragment);
    void inject(FareCategoryListFragment fareCategoryListFragment);
    void inject(SelectTripDateFragment selectTripDateFragment);
    void inject(RideSettingsFragment rideSettingsFragment);
}
