/*
 * Dagger factory that creates A2bRepositoryImpl from five providers. get() delegates to
 * provideInstance, which pulls one value from each provider on every call, so each call to get
 * builds a new repository.
 */
package de.belsanex.busguide.routeselection.a2b;

import android.content.Context;
import android.content.res.Resources;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class A2bRepositoryImpl_Factory implements Factory<A2bRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<A2bApi> apiProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public A2bRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<A2bApi> apiProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public A2bRepositoryImpl get() {
    return provideInstance(contextProvider, resourcesProvider, apiProvider,
        rideSettingControllerProvider, schedulerProvider);
  }

  public static A2bRepositoryImpl provideInstance(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<A2bApi> apiProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Provider values are passed in constructor order: context, resources, API, ride settings,
    // schedulers.
    return new A2bRepositoryImpl(contextProvider.get(), resourcesProvider.get(), apiProvider.get(), rideSettingControllerProvider.get(), schedulerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static A2bRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<A2bApi> apiProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new A2bRepositoryImpl_Factory(
        contextProvider,
        resourcesProvider,
        apiProvider,
        rideSettingControllerProvider,
        schedulerProvider);
  }

  /**
   * Builds a repository directly from ready values, without going through providers.
   */
  public static A2bRepositoryImpl newA2bRepositoryImpl(Context context, Resources res,
      A2bApi api, RideSettingController rideSettingController, SchedulerProvider schedulerProvider) {
    return new A2bRepositoryImpl(context, res, api, rideSettingController, schedulerProvider);
  }
}
