/*
 * Constructs MapLayerProvider instances from two repository providers, one for each repository
 * type. create stores the providers, get forwards them to provideInstance, and newMapLayerProvider
 * accepts ready-made repositories instead.
 */
package de.belsanex.busguide.map.maplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLayerProvider_Factory implements Factory<MapLayerProvider> {
  private final Provider<MapLayerRepository> mapLayerRepositoryProvider;

  private final Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider;

  public MapLayerProvider_Factory(
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
    this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
    this.mapLayerRepositoryV1Provider = mapLayerRepositoryV1Provider;
  }

  @Override
  public MapLayerProvider get() {
    return provideInstance(mapLayerRepositoryProvider, mapLayerRepositoryV1Provider);
  }

  public static MapLayerProvider provideInstance(
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
    // Resolves the two repositories in argument order, the plain one first and then the V1 one,
    // and passes them as a pair to a new MapLayerProvider on every call.
    return new MapLayerProvider(
        mapLayerRepositoryProvider.get(), mapLayerRepositoryV1Provider.get());
  }

  /**
   * No repository is requested here, so a failing provider only shows up when get runs.
   */
  public static MapLayerProvider_Factory create(
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
    return new MapLayerProvider_Factory(mapLayerRepositoryProvider, mapLayerRepositoryV1Provider);
  }

  public static MapLayerProvider newMapLayerProvider(
      MapLayerRepository mapLayerRepository, MapLayerRepositoryV1 mapLayerRepositoryV1) {
    return new MapLayerProvider(mapLayerRepository, mapLayerRepositoryV1);
  }
}
