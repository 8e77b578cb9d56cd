/*
 * Dagger factory that creates RouteOptionRepositoryImpl from a RideSettingController provider. get
 * resolves the provider and calls the constructor each time, so every call builds a new instance
 * and nothing is cached here.
 */
package de.belsanex.busguide.routeselection.route;

import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteOptionRepositoryImpl_Factory implements Factory<RouteOptionRepositoryImpl> {
  private final Provider<RideSettingController> rideSettingControllerProvider;

  public RouteOptionRepositoryImpl_Factory(
      Provider<RideSettingController> rideSettingControllerProvider) {
    this.rideSettingControllerProvider = rideSettingControllerProvider;
  }

  public static RouteOptionRepositoryImpl_Factory create(
      Provider<RideSettingController> rideSettingControllerProvider) {
    return new RouteOptionRepositoryImpl_Factory(rideSettingControllerProvider);
  }

  /**
   * This method takes a controller that is already resolved, while provideInstance resolves the
   * provider first. Both call the same constructor.
   */
  public static RouteOptionRepositoryImpl newRouteOptionRepositoryImpl(
      RideSettingController rideSettingController) {
    return new RouteOptionRepositoryImpl(rideSettingController);
  }

  public static RouteOptionRepositoryImpl provideInstance(
      Provider<RideSettingController> rideSettingControllerProvider) {
    return new RouteOptionRepositoryImpl(rideSettingControllerProvider.get());
  }

  @Override
  public RouteOptionRepositoryImpl get() {
    return provideInstance(rideSettingControllerProvider);
  }
}
