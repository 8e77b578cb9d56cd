/*
 * Dagger factory that builds a MapObjectRepository from providers for its API, its filter
 * repository and its scheduler provider.
 */
package de.belsanex.busguide.map.mapobjects;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapObjectRepository_Factory implements Factory<MapObjectRepository> {
  private final Provider<MapObjectApi> mapObjectApiProvider;

  private final Provider<MapFilterRepository> mapFilterRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MapObjectRepository_Factory(
      Provider<MapObjectApi> mapObjectApiProvider,
      Provider<MapFilterRepository> mapFilterRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.mapObjectApiProvider = mapObjectApiProvider;
    this.mapFilterRepositoryProvider = mapFilterRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MapObjectRepository get() {
    return provideInstance(mapObjectApiProvider, mapFilterRepositoryProvider, schedulerProvider);
  }

  /**
   * Static wrapper around the constructor, holding the providers for later get calls.
   */
  public static MapObjectRepository_Factory create(
      Provider<MapObjectApi> mapObjectApiProvider,
      Provider<MapFilterRepository> mapFilterRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MapObjectRepository_Factory(
        mapObjectApiProvider, mapFilterRepositoryProvider, schedulerProvider);
  }

  /**
   * Resolves every provider at call time, so each result may receive fresh dependencies if the
   * providers are unscoped.
   */
  public static MapObjectRepository provideInstance(
      Provider<MapObjectApi> mapObjectApiProvider,
      Provider<MapFilterRepository> mapFilterRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MapObjectRepository(
        mapObjectApiProvider.get(), mapFilterRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Builds a repository directly from already-resolved dependencies, bypassing the providers.
   */
  public static MapObjectRepository newMapObjectRepository(
      MapObjectApi mapObjectApi,
      MapFilterRepository mapFilterRepository,
      SchedulerProvider schedulerProvider) {
    return new MapObjectRepository(mapObjectApi, mapFilterRepository, schedulerProvider);
  }
}
