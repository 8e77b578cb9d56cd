/*
 * Fills a SelectStationWithExpandFragment from three providers: injectMembers asks each for one
 * value per call and hands it to the matching static method. The order is station presenter, trip
 * presenter, then route repository. Through the static methods, other code can set one field alone
 * without going through a provider.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the picker's presenters and the route repository from their providers. The fields are
 * package-private so the static inject methods can assign them.
 */
public final class SelectStationWithExpandFragment_MembersInjector implements MembersInjector<SelectStationWithExpandFragment> {
  private final Provider<SelectStationPresenter> stationPresenterProvider;
  private final Provider<TripPresenter> tripPresenterProvider;
  /**
   * Supplies the repository that holds the route request.
   */
  private final Provider<RouteRepository> routeRepositoryProvider;

  public SelectStationWithExpandFragment_MembersInjector(Provider<SelectStationPresenter> stationPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider, Provider<RouteRepository> routeRepositoryProvider) {
    this.stationPresenterProvider = stationPresenterProvider;
    this.tripPresenterProvider = tripPresenterProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  /**
   * Static factory, equal to calling the constructor with the same three providers.
   */
  public static MembersInjector<SelectStationWithExpandFragment> create(Provider<SelectStationPresenter> stationPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider, Provider<RouteRepository> routeRepositoryProvider) {
    return new SelectStationWithExpandFragment_MembersInjector(stationPresenterProvider, tripPresenterProvider, routeRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectStationWithExpandFragment instance) {
    // Each call to injectMembers draws again from every provider, so a second injection may
    // replace the fields with new objects, depending on how the providers are scoped.
    injectStationPresenter(instance, stationPresenterProvider.get());
    injectTripPresenter(instance, tripPresenterProvider.get());
    injectRouteRepository(instance, routeRepositoryProvider.get());
  }

  public static void injectStationPresenter(SelectStationWithExpandFragment instance, SelectStationPresenter stationPresenter) {
    instance.stationPresenter = stationPresenter;
  }

  public static void injectTripPresenter(SelectStationWithExpandFragment instance, TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }

  /**
   * Sets only the repository; the presenters are left as they are.
   */
  public static void injectRouteRepository(SelectStationWithExpandFragment instance, RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }
}
