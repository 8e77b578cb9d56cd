/*
 * Dagger factory that builds RouteController from providers of the Android Resources and the
 * NavigationRepository. get and provideInstance resolve both providers on each call and construct
 * a new controller every time, since this factory keeps no instance; newRouteController builds one
 * from values already at hand.
 */
package de.belsanex.busguide.navigation;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteController_Factory implements Factory<RouteController> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  public RouteController_Factory(
      Provider<Resources> resourcesProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public RouteController get() {
    // Delegates to provideInstance, so each call asks both providers again.
    return provideInstance(resourcesProvider, navigationRepositoryProvider);
  }

  public static RouteController_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new RouteController_Factory(resourcesProvider, navigationRepositoryProvider);
  }

  public static RouteController newRouteController(Resources resources,
      NavigationRepository navigationRepository) {
    return new RouteController(resources, navigationRepository);
  }

  public static RouteController provideInstance(
      Provider<Resources> resourcesProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new RouteController(resourcesProvider.get(), navigationRepositoryProvider.get());
  }
}
