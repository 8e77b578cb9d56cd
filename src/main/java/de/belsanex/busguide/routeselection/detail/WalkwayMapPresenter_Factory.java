/*
 * Creates WalkwayMapPresenter instances for Dagger, taking a RouteDetailRepository and an
 * A2bRepository from their providers each time a presenter is built.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkwayMapPresenter_Factory implements Factory<WalkwayMapPresenter> {
  private final Provider<RouteDetailRepository> routeDetailRepositoryProvider;

  private final Provider<A2bRepository> repositoryProvider;

  public WalkwayMapPresenter_Factory(
      Provider<RouteDetailRepository> routeDetailRepositoryProvider,
      Provider<A2bRepository> repositoryProvider) {
    this.routeDetailRepositoryProvider = routeDetailRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalkwayMapPresenter get() {
    // get builds a new presenter on every call; nothing is cached here.
    return provideInstance(routeDetailRepositoryProvider, repositoryProvider);
  }

  public static WalkwayMapPresenter_Factory create(
      Provider<RouteDetailRepository> routeDetailRepositoryProvider,
      Provider<A2bRepository> repositoryProvider) {
    return new WalkwayMapPresenter_Factory(routeDetailRepositoryProvider, repositoryProvider);
  }

  /**
   * Builds a presenter straight from ready dependencies, without going through providers.
   */
  public static WalkwayMapPresenter newWalkwayMapPresenter(RouteDetailRepository routeDetailRepository, A2bRepository repository) {
    return new WalkwayMapPresenter(routeDetailRepository, repository);
  }

  public static WalkwayMapPresenter provideInstance(
      Provider<RouteDetailRepository> routeDetailRepositoryProvider,
      Provider<A2bRepository> repositoryProvider) {
    // The providers are queried in constructor argument order: the route detail repository first,
    // then the A2b repository.
    return new WalkwayMapPresenter(routeDetailRepositoryProvider.get(), repositoryProvider.get());
  }
}
