/*
 * Creates WalkwayController objects. get and provideInstance ask the RouteController provider on
 * each call, while newWalkwayController takes a RouteController that is already built.
 */
package de.belsanex.busguide.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkwayController_Factory implements Factory<WalkwayController> {
  private final Provider<RouteController> routeControllerProvider;

  public WalkwayController_Factory(Provider<RouteController> routeControllerProvider) {
    this.routeControllerProvider = routeControllerProvider;
  }

  @Override
  public WalkwayController get() {
    // Returns a new controller on every call, because this factory keeps no instance of its own.
    return provideInstance(routeControllerProvider);
  }

  public static WalkwayController provideInstance(
      Provider<RouteController> routeControllerProvider) {
    return new WalkwayController(routeControllerProvider.get());
  }

  public static WalkwayController_Factory create(
      Provider<RouteController> routeControllerProvider) {
    return new WalkwayController_Factory(routeControllerProvider);
  }

  public static WalkwayController newWalkwayController(RouteController routeController) {
    return new WalkwayController(routeController);
  }
}
