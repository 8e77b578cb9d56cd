/*
 * Builds RouteMapPresenter objects from four providers: trip repository, route repository, route
 * detail repository and draw helper provider. get() passes them to provideInstance, which takes
 * one value from each in that order and calls the constructor, so each get() yields a new
 * presenter with its own relay and subscriptions. create wraps the providers, and
 * newRouteMapPresenter builds a presenter from values already in hand.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteMapPresenter_Factory implements Factory<RouteMapPresenter> {
  private final Provider<TripRepository> tripRepositoryProvider;
  private final Provider<RouteRepository> routeRepositoryProvider;
  private final Provider<RouteDetailRepository> detailRepositoryProvider;
  private final Provider<DrawHelperProvider> drawHelperProvider;

  /**
   * Stores the providers only; no value is requested until get() is called.
   */
  public RouteMapPresenter_Factory(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<DrawHelperProvider> drawHelperProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.drawHelperProvider = drawHelperProvider;
  }

  /**
   * Since each call constructs a new presenter, the fragment and the map screen share one only if
   * the binding is scoped.
   */
  @Override
  public RouteMapPresenter get() {
    return provideInstance(
        tripRepositoryProvider, routeRepositoryProvider, detailRepositoryProvider, drawHelperProvider);
  }

  /**
   * The argument order must match the presenter constructor: trip repository first, draw helper
   * provider last.
   */
  public static RouteMapPresenter provideInstance(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<DrawHelperProvider> drawHelperProvider) {
    return new RouteMapPresenter(
        tripRepositoryProvider.get(),
        routeRepositoryProvider.get(),
        detailRepositoryProvider.get(),
        drawHelperProvider.get());
  }

  public static RouteMapPresenter_Factory create(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<DrawHelperProvider> drawHelperProvider) {
    return new RouteMapPresenter_Factory(
        tripRepositoryProvider, routeRepositoryProvider, detailRepositoryProvider, drawHelperProvider);
  }

  /**
   * Takes the four values directly; the constructor builds its drawing stream from them at once.
   */
  public static RouteMapPresenter newRouteMapPresenter(
      TripRepository tripRepository,
      RouteRepository routeRepository,
      RouteDetailRepository detailRepository,
      DrawHelperProvider drawHelperProvider) {
    return new RouteMapPresenter(tripRepository, routeRepository, detailRepository, drawHelperProvider);
  }
}
