package de.belsanex.busguide.core.di;

import de.belsanex.busguide.carsharing.CarSharingFragment;
import de.belsanex.busguide.mrr.MrrListFragment;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
    void inject(MrrListFragment mrrListFragment);

    void inject(MrrLoginFragment mrrLoginFragment);

    void inject(AvailableBikeFragment availableBikeFragment);

    void inject(RentalBikeFragment rentalBikeFragment);

    void inject(CarSharingFragment carSharingFragment);
}
