/*
 * Builds MapViewExtension objects, each of which takes an Android Context plus both map layer
 * repository types. The factory stores three providers, and get passes them to provideInstance,
 * which resolves each one and calls the constructor. create offers the provider-based route and
 * newMapViewExtension the direct one.
 */
package de.belsanex.busguide.map.maplayer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewExtension_Factory implements Factory<MapViewExtension> {
  /**
   * Whichever Context this provider yields is handed straight to every MapViewExtension built
   * here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MapLayerRepository> mapLayerRepositoryProvider;

  private final Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider;

  public MapViewExtension_Factory(
      Provider<Context> contextProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
    this.contextProvider = contextProvider;
    this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
    this.mapLayerRepositoryV1Provider = mapLayerRepositoryV1Provider;
  }

  @Override
  public MapViewExtension get() {
    return provideInstance(
        contextProvider, mapLayerRepositoryProvider, mapLayerRepositoryV1Provider);
  }

  public static MapViewExtension provideInstance(
      Provider<Context> contextProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
    // Resolution order is context, then plain repository, then V1 repository. A new extension
    // object results from each call, even if the providers return shared objects.
    return new MapViewExtension(
        contextProvider.get(), mapLayerRepositoryProvider.get(), mapLayerRepositoryV1Provider.get());
  }

  public static MapViewExtension_Factory create(
      Provider<Context> contextProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
    return new MapViewExtension_Factory(
        contextProvider, mapLayerRepositoryProvider, mapLayerRepositoryV1Provider);
  }

  /**
   * The arguments are not checked, so nulls reach the constructor as given.
   */
  public static MapViewExtension newMapViewExtension(
      Context context, MapLayerRepository mapLayerRepository, MapLayerRepositoryV1 mapLayerRepositoryV1) {
    return new MapViewExtension(context, mapLayerRepository, mapLayerRepositoryV1);
  }
}
