/*
 * Builds BusRepositoryImpl instances from javax.inject Providers for its three dependencies. get()
 * and the static provideInstance resolve each Provider at call time and construct a new
 * repository. newBusRepositoryImpl takes ready-made dependencies instead. Because every get()
 * creates another instance, each instance also has its own shared scan stream.
 */
package de.belsanex.busguide.busaccess;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import app.bus.access.BusAccessService;
import app.location.data.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusRepositoryImpl_Factory implements Factory<BusRepositoryImpl> {
  private final Provider<BusAccessService> busAccessApiProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BusRepositoryImpl_Factory(
      Provider<BusAccessService> busAccessApiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.busAccessApiProvider = busAccessApiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Calls each Provider afresh on every call, so the result depends on the scoping those Providers
   * apply.
   */
  @Override
  public BusRepositoryImpl get() {
    return provideInstance(
        busAccessApiProvider, locationRepositoryProvider, schedulerProvider);
  }

  /**
   * Only stores the Providers. Nothing is resolved until get() is called.
   */
  public static BusRepositoryImpl_Factory create(
      Provider<BusAccessService> busAccessApiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BusRepositoryImpl_Factory(
        busAccessApiProvider, locationRepositoryProvider, schedulerProvider);
  }

  public static BusRepositoryImpl provideInstance(
      Provider<BusAccessService> busAccessApiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BusRepositoryImpl(
        busAccessApiProvider.get(),
        locationRepositoryProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Skips Providers entirely, for callers that already hold the dependencies.
   */
  public static BusRepositoryImpl newBusRepositoryImpl(
      BusAccessService busAccessApi, LocationRepository locationRepository,
      SchedulerProvider schedulerProvider) {
    return new BusRepositoryImpl(busAccessApi, locationRepository, schedulerProvider);
  }
}
