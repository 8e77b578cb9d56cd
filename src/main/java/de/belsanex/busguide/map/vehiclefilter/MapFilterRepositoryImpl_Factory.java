/*
 * Builds MapFilterRepositoryImpl from providers of a Context, a MapFilterApi and a
 * SchedulerProvider. get resolves all three providers and constructs a new repository on every
 * call, so whether one instance is shared is decided outside this class. create wraps the
 * providers, and newMapFilterRepositoryImpl takes values that are already resolved.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapFilterRepositoryImpl_Factory implements Factory<MapFilterRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MapFilterApi> apiProvider;

  /**
   * Despite its name, this field holds a Provider of SchedulerProvider, not the scheduler provider
   * itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MapFilterRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<MapFilterApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MapFilterRepositoryImpl get() {
    return provideInstance(contextProvider, apiProvider, schedulerProvider);
  }

  public static MapFilterRepositoryImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<MapFilterApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Each new repository has its own cached filter stream, update relay and changed flag, while
    // all of them read and write the same "map_filter" preferences.
    return new MapFilterRepositoryImpl(contextProvider.get(), apiProvider.get(), schedulerProvider.get());
  }

  public static MapFilterRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<MapFilterApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MapFilterRepositoryImpl_Factory(contextProvider, apiProvider, schedulerProvider);
  }

  public static MapFilterRepositoryImpl newMapFilterRepositoryImpl(
      Context context, MapFilterApi api, SchedulerProvider schedulerProvider) {
    return new MapFilterRepositoryImpl(context, api, schedulerProvider);
  }
}
