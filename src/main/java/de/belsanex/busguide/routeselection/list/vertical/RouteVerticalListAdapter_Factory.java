/*
 * Builds RouteVerticalListAdapter instances for Dagger from two providers, one for
 * CurrentTimeRepository and one for RideSettingController. get() hands both to provideInstance,
 * which asks each provider for its value only at call time, so every get() returns a new adapter
 * wired to whatever the providers return at that moment.
 */
package de.belsanex.busguide.routeselection.list.vertical;

import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteVerticalListAdapter_Factory implements Factory<RouteVerticalListAdapter> {
  private final Provider<CurrentTimeRepository> timeRepositoryProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  public RouteVerticalListAdapter_Factory(Provider<CurrentTimeRepository> timeRepositoryProvider,
      Provider<RideSettingController> rideSettingControllerProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
  }

  @Override
  public RouteVerticalListAdapter get() {
    // Holds no cached adapter, so repeated injections of this factory each get their own adapter.
    return provideInstance(timeRepositoryProvider, rideSettingControllerProvider);
  }

  public static RouteVerticalListAdapter_Factory create(
      Provider<CurrentTimeRepository> timeRepositoryProvider,
      Provider<RideSettingController> rideSettingControllerProvider) {
    return new RouteVerticalListAdapter_Factory(timeRepositoryProvider, rideSettingControllerProvider);
  }

  /**
   * Asks the time repository provider first, then the ride setting controller provider. Whether
   * several adapters share these dependencies depends only on what the providers hand back.
   */
  public static RouteVerticalListAdapter provideInstance(
      Provider<CurrentTimeRepository> timeRepositoryProvider,
      Provider<RideSettingController> rideSettingControllerProvider) {
    return new RouteVerticalListAdapter(timeRepositoryProvider.get(), rideSettingControllerProvider.get());
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static RouteVerticalListAdapter newRouteVerticalListAdapter(
      CurrentTimeRepository timeRepository, RideSettingController rideSettingController) {
    return new RouteVerticalListAdapter(timeRepository, rideSettingController);
  }
}
