/*
 * Builds DrawHelperProvider instances from four providers for context, resources, ride settings
 * and schedulers. get delegates to provideInstance, which reads each provider at that moment and
 * calls the constructor, so every get returns a new instance and nothing is cached here. create
 * wraps this class's constructor, and newDrawHelperProvider builds the same object for callers
 * that already hold the four values.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import android.content.Context;
import android.content.res.Resources;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawHelperProvider_Factory implements Factory<DrawHelperProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DrawHelperProvider_Factory(Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new object on each call; any sharing of the four arguments depends on the providers
   * passed in, not on this factory.
   */
  @Override
  public DrawHelperProvider get() {
    return provideInstance(contextProvider, resourcesProvider, rideSettingControllerProvider, schedulerProvider);
  }

  public static DrawHelperProvider_Factory create(Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<RideSettingController> rideSettingControllerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new DrawHelperProvider_Factory(contextProvider, resourcesProvider, rideSettingControllerProvider, schedulerProvider);
  }

  /** Proxies {@link DrawHelperProvider#DrawHelperProvider(Context, Resources, RideSettingController, SchedulerProvider)}. */
  public static DrawHelperProvider newDrawHelperProvider(Context context, Resources resources, RideSettingController rideSettingController, SchedulerProvider schedulerProvider) {
    // Takes the values directly, so no provider is consulted.
    return new DrawHelperProvider(context, resources, rideSettingController, schedulerProvider);
  }

  /**
   * Calls get on the four providers in argument order, once each, so a provider that creates a
   * value per call yields fresh arguments for every instance built.
   */
  public static DrawHelperProvider provideInstance(Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<RideSettingController> rideSettingControllerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new DrawHelperProvider(contextProvider.get(), resourcesProvider.get(), rideSettingControllerProvider.get(), schedulerProvider.get());
  }
}
