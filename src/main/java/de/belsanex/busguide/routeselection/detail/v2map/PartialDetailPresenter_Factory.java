/*
 * Builds PartialDetailPresenter objects from a draw helper provider and a route detail repository.
 * get() delegates to provideInstance, which takes one value from each provider on every call, so
 * each get() constructs a new presenter. create wraps the two providers in a factory.
 * newPartialDetailPresenter builds a presenter from values the caller already holds.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartialDetailPresenter_Factory implements Factory<PartialDetailPresenter> {
  private final Provider<DrawHelperProvider> drawHelperProvider;
  private final Provider<RouteDetailRepository> routeDetailRepositoryProvider;

  public PartialDetailPresenter_Factory(
      Provider<DrawHelperProvider> drawHelperProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
    this.drawHelperProvider = drawHelperProvider;
    this.routeDetailRepositoryProvider = routeDetailRepositoryProvider;
  }

  /**
   * Caches nothing; any reuse of one presenter has to come from the scope the factory is bound in.
   */
  @Override
  public PartialDetailPresenter get() {
    return provideInstance(drawHelperProvider, routeDetailRepositoryProvider);
  }

  /**
   * Static, so code holding the providers can build a presenter without a factory instance.
   */
  public static PartialDetailPresenter provideInstance(
      Provider<DrawHelperProvider> drawHelperProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
    return new PartialDetailPresenter(
        drawHelperProvider.get(), routeDetailRepositoryProvider.get());
  }

  public static PartialDetailPresenter_Factory create(
      Provider<DrawHelperProvider> drawHelperProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
    return new PartialDetailPresenter_Factory(drawHelperProvider, routeDetailRepositoryProvider);
  }

  public static PartialDetailPresenter newPartialDetailPresenter(
      DrawHelperProvider drawHelperProvider, RouteDetailRepository routeDetailRepository) {
    return new PartialDetailPresenter(drawHelperProvider, routeDetailRepository);
  }
}
