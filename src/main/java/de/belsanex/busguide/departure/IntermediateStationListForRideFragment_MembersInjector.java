/*
 * Fills the three dependency fields of IntermediateStationListForRideFragment: the route detail
 * repository, the navigation repository and the FabricPresenter. One Provider per field is kept
 * from the constructor or create(). injectMembers pulls a value from each and hands it to a static
 * inject method that assigns the package-visible field. The static methods can also set a single
 * field on their own.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntermediateStationListForRideFragment_MembersInjector implements MembersInjector<IntermediateStationListForRideFragment> {
    /**
     * No value is fetched when the injector is built; each provider is asked only inside
     * injectMembers.
     */
    private final Provider<RouteDetailRepository> detailRepositoryProvider;
    private final Provider<NavigationRepository> navigationRepositoryProvider;
    private final Provider<FabricPresenter> fabricProvider;

    public IntermediateStationListForRideFragment_MembersInjector(
            Provider<RouteDetailRepository> detailRepositoryProvider,
            Provider<NavigationRepository> navigationRepositoryProvider,
            Provider<FabricPresenter> fabricProvider) {
        this.detailRepositoryProvider = detailRepositoryProvider;
        this.navigationRepositoryProvider = navigationRepositoryProvider;
        this.fabricProvider = fabricProvider;
    }

    public static MembersInjector<IntermediateStationListForRideFragment> create(
            Provider<RouteDetailRepository> detailRepositoryProvider,
            Provider<NavigationRepository> navigationRepositoryProvider,
            Provider<FabricPresenter> fabricProvider) {
        return new IntermediateStationListForRideFragment_MembersInjector(detailRepositoryProvider, navigationRepositoryProvider, fabricProvider);
    }

    @Override
    public void injectMembers(IntermediateStationListForRideFragment instance) {
        // Each call fetches a fresh get() from every provider. Whether instances are shared across
        // fragments is decided by the provider, not here.
        injectDetailRepository(instance, detailRepositoryProvider.get());
        injectNavigationRepository(instance, navigationRepositoryProvider.get());
        injectFabric(instance, fabricProvider.get());
    }

    /**
     * Assigns the given value, null included, without checking it.
     */
    public static void injectDetailRepository(IntermediateStationListForRideFragment instance, RouteDetailRepository detailRepository) {
        instance.detailRepository = detailRepository;
    }

    public static void injectNavigationRepository(IntermediateStationListForRideFragment instance, NavigationRepository navigationRepository) {
        instance.navigationRepository = navigationRepository;
    }

    public static void injectFabric(IntermediateStationListForRideFragment instance, FabricPresenter fabric) {
        instance.fabric = fabric;
    }
}
