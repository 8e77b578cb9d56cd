/*
 * Dagger members injector that fills IntermediateStationListFragment's repository field.
 * injectMembers takes one value from the Provider on each call and assigns it through the static
 * injectRepository, which a component can also call directly with a known instance.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntermediateStationListFragment_MembersInjector implements MembersInjector<IntermediateStationListFragment> {
    private final Provider<RouteDetailRepository> repositoryProvider;

    public IntermediateStationListFragment_MembersInjector(Provider<RouteDetailRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<IntermediateStationListFragment> create(Provider<RouteDetailRepository> repositoryProvider) {
        return new IntermediateStationListFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(IntermediateStationListFragment instance) {
        // Each injection calls get() again; whether it returns a shared instance depends on the
        // binding's scope.
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(IntermediateStationListFragment instance, RouteDetailRepository repository) {
        instance.repository = repository;
    }
}
