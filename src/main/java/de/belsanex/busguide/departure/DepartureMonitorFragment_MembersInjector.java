/*
 * Fills the four dependency fields of DepartureMonitorFragment: the departure repository, the
 * route detail repository, the trip presenter and the error presenter. The constructor or create()
 * stores one Provider per field. injectMembers asks each provider for a value and passes it to a
 * static inject method, which writes the field directly. That direct write works because the
 * fields are not private and this class is in the fragment's package.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureMonitorFragment_MembersInjector implements MembersInjector<DepartureMonitorFragment> {
    /**
     * One provider per field. No value is fetched when the injector is built, only when
     * injectMembers runs.
     */
    private final Provider<DepartureRepository> repositoryProvider;
    private final Provider<RouteDetailRepository> routeDetailRepositoryProvider;
    private final Provider<TripPresenter> tripPresenterProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    public DepartureMonitorFragment_MembersInjector(
            Provider<DepartureRepository> repositoryProvider,
            Provider<RouteDetailRepository> routeDetailRepositoryProvider,
            Provider<TripPresenter> tripPresenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.routeDetailRepositoryProvider = routeDetailRepositoryProvider;
        this.tripPresenterProvider = tripPresenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    /**
     * Static factory with the same effect as calling the constructor.
     */
    public static MembersInjector<DepartureMonitorFragment> create(
            Provider<DepartureRepository> repositoryProvider,
            Provider<RouteDetailRepository> routeDetailRepositoryProvider,
            Provider<TripPresenter> tripPresenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new DepartureMonitorFragment_MembersInjector(repositoryProvider, routeDetailRepositoryProvider, tripPresenterProvider, errorPresenterProvider);
    }

    @Override
    public void injectMembers(DepartureMonitorFragment instance) {
        // Each provider's get() is called once per injection. Whether two fragments share an
        // instance depends on how that provider is scoped, not on this class.
        injectRepository(instance, repositoryProvider.get());
        injectRouteDetailRepository(instance, routeDetailRepositoryProvider.get());
        injectTripPresenter(instance, tripPresenterProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }

    /**
     * Each static inject method writes the value as given, null included, with no check. It can be
     * called on its own to set a single field.
     */
    public static void injectRepository(DepartureMonitorFragment instance, DepartureRepository repository) {
        instance.repository = repository;
    }

    public static void injectRouteDetailRepository(DepartureMonitorFragment instance, RouteDetailRepository routeDetailRepository) {
        instance.routeDetailRepository = routeDetailRepository;
    }

    public static void injectTripPresenter(DepartureMonitorFragment instance, TripPresenter tripPresenter) {
        instance.tripPresenter = tripPresenter;
    }

    public static void injectErrorPresenter(DepartureMonitorFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }
}
