/*
 * Builds RouteListPresenter instances for Dagger. get creates a new presenter on every call, using
 * a fresh value from the repository provider, and newRouteListPresenter does the same with a
 * repository already in hand.
 */
package de.belsanex.busguide.routeselection.list;

import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteListPresenter_Factory implements Factory<RouteListPresenter> {
  private final Provider<RouteRepository> repositoryProvider;

  public RouteListPresenter_Factory(Provider<RouteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RouteListPresenter get() {
    return provideInstance(repositoryProvider);
  }

  public static RouteListPresenter provideInstance(Provider<RouteRepository> repositoryProvider) {
    return new RouteListPresenter(repositoryProvider.get());
  }

  /**
   * Only stores the provider; no presenter is created until get is called.
   */
  public static RouteListPresenter_Factory create(Provider<RouteRepository> repositoryProvider) {
    return new RouteListPresenter_Factory(repositoryProvider);
  }

  public static RouteListPresenter newRouteListPresenter(RouteRepository repository) {
    return new RouteListPresenter(repository);
  }
}
