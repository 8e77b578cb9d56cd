/*
 * Builds StationRepositoryImpl instances for dependency injection. It keeps four providers, for
 * the context, StationApi, LocationRepository and SchedulerProvider, and get resolves each of them
 * on every call before passing them to the constructor in that order, so each get yields a new
 * repository. create wraps providers in a new factory, provideInstance performs the same
 * resolution statically, and newStationRepositoryImpl takes dependencies that are already
 * resolved.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import app.location.data.LocationRepository;

import javax.inject.Provider;

public final class StationRepositoryImpl_Factory implements Factory<StationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<StationApi> apiProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StationRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<StationApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StationRepositoryImpl get() {
    return provideInstance(
        contextProvider, apiProvider, locationRepositoryProvider, schedulerProvider);
  }

  public static StationRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<StationApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new StationRepositoryImpl_Factory(
        contextProvider, apiProvider, locationRepositoryProvider, schedulerProvider);
  }

  public static StationRepositoryImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<StationApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Providers are resolved only here, when a repository is built, not when the factory is
    // created; a provider that fails surfaces on this call.
    return new StationRepositoryImpl(
        contextProvider.get(),
        apiProvider.get(),
        locationRepositoryProvider.get(),
        schedulerProvider.get());
  }

  public static StationRepositoryImpl newStationRepositoryImpl(
      Context context,
      StationApi api,
      LocationRepository locationRepository,
      SchedulerProvider schedulerProvider) {
    return new StationRepositoryImpl(context, api, locationRepository, schedulerProvider);
  }
}
