/*
 * Injects the TripPresenter, FabricPresenter and RouteRepository fields of a
 * SelectTripDateFragment from three providers. injectMembers asks each provider once per call and
 * assigns the fields through the static helpers, which also let a caller set a single field
 * directly.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTripDateFragment_MembersInjector
    implements MembersInjector<SelectTripDateFragment> {
  private final Provider<TripPresenter> tripPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  public SelectTripDateFragment_MembersInjector(
      Provider<TripPresenter> tripPresenterProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    this.tripPresenterProvider = tripPresenterProvider;
    this.fabricProvider = fabricProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public void injectMembers(SelectTripDateFragment instance) {
    // Fields are assigned in the order trip presenter, fabric, repository; whether a get() returns
    // a new or a shared object depends on the provider.
    injectTripPresenter(instance, tripPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
    injectRouteRepository(instance, routeRepositoryProvider.get());
  }

  /**
   * Static factory equal to the constructor; the providers are stored, not called, until
   * injectMembers runs.
   */
  public static MembersInjector<SelectTripDateFragment> create(
      Provider<TripPresenter> tripPresenterProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    return new SelectTripDateFragment_MembersInjector(
        tripPresenterProvider, fabricProvider, routeRepositoryProvider);
  }

  public static void injectTripPresenter(
      SelectTripDateFragment instance, TripPresenter tripPresenter) {
    // Writes the package-private field directly, so this type must stay in the fragment's package.
    instance.tripPresenter = tripPresenter;
  }

  public static void injectFabric(SelectTripDateFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectRouteRepository(
      SelectTripDateFragment instance, RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }
}
