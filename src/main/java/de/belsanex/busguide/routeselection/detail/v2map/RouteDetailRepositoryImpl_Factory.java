/*
 * Builds RouteDetailRepositoryImpl from a single route repository provider. get() and
 * provideInstance take a value from that provider and construct a new repository each time. create
 * wraps a provider in this factory, and newRouteDetailRepositoryImpl takes the route repository
 * directly.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailRepositoryImpl_Factory implements Factory<RouteDetailRepositoryImpl> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public RouteDetailRepositoryImpl_Factory(Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  /**
   * A new repository per call unless the binding is scoped.
   */
  @Override
  public RouteDetailRepositoryImpl get() {
    return provideInstance(routeRepositoryProvider);
  }

  public static RouteDetailRepositoryImpl provideInstance(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new RouteDetailRepositoryImpl(routeRepositoryProvider.get());
  }

  public static RouteDetailRepositoryImpl_Factory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new RouteDetailRepositoryImpl_Factory(routeRepositoryProvider);
  }

  public static RouteDetailRepositoryImpl newRouteDetailRepositoryImpl(
      RouteRepository routeRepository) {
    return new RouteDetailRepositoryImpl(routeRepository);
  }
}
