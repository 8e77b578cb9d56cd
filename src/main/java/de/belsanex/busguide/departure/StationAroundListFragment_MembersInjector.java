/*
 * Fills the two dependency fields of StationAroundListFragment: the StationNearbyPresenter and the
 * DefaultErrorPresenter. A provider for each is kept from the constructor or create().
 * injectMembers fetches both and passes them to static inject methods that assign the
 * package-visible fields. StationAroundListFragment triggers this through its view component in
 * onViewCreated.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationAroundListFragment_MembersInjector implements MembersInjector<StationAroundListFragment> {
    /**
     * Asked for a value only when injectMembers runs, once per call.
     */
    private final Provider<StationNearbyPresenter> presenterProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    public StationAroundListFragment_MembersInjector(
            Provider<StationNearbyPresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    public static MembersInjector<StationAroundListFragment> create(
            Provider<StationNearbyPresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new StationAroundListFragment_MembersInjector(presenterProvider, errorPresenterProvider);
    }

    @Override
    public void injectMembers(StationAroundListFragment instance) {
        // The presenter is set before the error presenter, and each value is assigned without a
        // null check.
        injectPresenter(instance, presenterProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }

    public static void injectPresenter(StationAroundListFragment instance, StationNearbyPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectErrorPresenter(StationAroundListFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }
}
