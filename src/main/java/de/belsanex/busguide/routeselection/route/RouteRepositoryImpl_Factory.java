/*
 * Dagger factory for RouteRepositoryImpl that holds one provider per constructor argument. get
 * resolves all six providers and calls the constructor each time, so each call here builds a new
 * repository with its own relays and load pipeline.
 */
package de.belsanex.busguide.routeselection.route;

import android.content.res.Resources;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.internal.Factory;
import app.location.data.LocationRepository;

import javax.inject.Provider;

public final class RouteRepositoryImpl_Factory implements Factory<RouteRepositoryImpl> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<RouteApi> apiProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<RouteOptionRepository> routeOptionRepositoryProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only stores the providers without resolving them; nothing is created until get or
   * provideInstance runs.
   */
  public RouteRepositoryImpl_Factory(
      Provider<Resources> resourcesProvider,
      Provider<RouteApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<RouteOptionRepository> routeOptionRepositoryProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.routeOptionRepositoryProvider = routeOptionRepositoryProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static RouteRepositoryImpl_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<RouteApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<RouteOptionRepository> routeOptionRepositoryProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RouteRepositoryImpl_Factory(resourcesProvider, apiProvider, locationRepositoryProvider, routeOptionRepositoryProvider, rideSettingControllerProvider, schedulerProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds, with no provider involved.
   */
  public static RouteRepositoryImpl newRouteRepositoryImpl(Resources resources, RouteApi api, LocationRepository locationRepository, RouteOptionRepository routeOptionRepository, RideSettingController rideSettingController, SchedulerProvider schedulerProvider) {
    return new RouteRepositoryImpl(resources, api, locationRepository, routeOptionRepository, rideSettingController, schedulerProvider);
  }

  /**
   * Resolves each provider once, in constructor order, and then constructs. The repository's
   * constructor wires its load pipeline, so each instance starts that subscription here.
   */
  public static RouteRepositoryImpl provideInstance(
      Provider<Resources> resourcesProvider,
      Provider<RouteApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<RouteOptionRepository> routeOptionRepositoryProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RouteRepositoryImpl(resourcesProvider.get(), apiProvider.get(), locationRepositoryProvider.get(), routeOptionRepositoryProvider.get(), rideSettingControllerProvider.get(), schedulerProvider.get());
  }

  /**
   * Delegates to provideInstance with the stored providers.
   */
  @Override
  public RouteRepositoryImpl get() {
    return provideInstance(resourcesProvider, apiProvider, locationRepositoryProvider, routeOptionRepositoryProvider, rideSettingControllerProvider, schedulerProvider);
  }
}
