package de.belsanex.busguide.core.di;

import de.belsanex.busguide.routeselection.search.SelectTripDateFragment;
import de.belsanex.busguide.setting.ride.RideSettingsFragment;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
    void inject(SelectTripDateFragment selectTripDateFragment);
    void inject(RideSettingsFragment rideSettingsFragment);
}
