/*
 * Fills the three dependency fields of a TrafficInformationSearchListFragment from providers held
 * since construction. The constructor or create stores the providers. Each injectMembers call asks
 * every provider for one value and hands it to the matching static inject method, which writes the
 * fragment's field directly. The static methods can also be called alone to set a single field
 * when the value is already at hand and no provider is needed.
 */
package de.belsanex.busguide.trafficinformation.infomation;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficInformationSearchListFragment_MembersInjector
        implements MembersInjector<TrafficInformationSearchListFragment> {
    /**
     * Asked once in each injectMembers call; whether that yields a fresh or a shared presenter
     * depends on the provider passed in.
     */
    private final Provider<TrafficInformationPresenter> presenterProvider;

    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    private final Provider<FabricPresenter> fabricProvider;

    public TrafficInformationSearchListFragment_MembersInjector(
            Provider<TrafficInformationPresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricProvider) {
        this.presenterProvider = presenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.fabricProvider = fabricProvider;
    }

    public static MembersInjector<TrafficInformationSearchListFragment> create(
            Provider<TrafficInformationPresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricProvider) {
        return new TrafficInformationSearchListFragment_MembersInjector(presenterProvider, errorPresenterProvider, fabricProvider);
    }

    /**
     * Plain field write with no null check, so a null errorPresenter is stored as is.
     */
    public static void injectErrorPresenter(TrafficInformationSearchListFragment instance,
                                            DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectFabric(TrafficInformationSearchListFragment instance,
                                    FabricPresenter fabric) {
        instance.fabric = fabric;
    }

    public static void injectPresenter(TrafficInformationSearchListFragment instance,
                                       TrafficInformationPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Order is presenter, errorPresenter, fabric; if a provider throws, the fields set before it
     * keep their new values and the later ones stay as they were.
     */
    public void injectMembers(TrafficInformationSearchListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
        injectFabric(instance, fabricProvider.get());
    }
}
