/*
 * Produces MapLayerRepositoryV1Impl objects from Android Resources and app preferences. Two
 * providers are kept. get resolves both through provideInstance and constructs a new repository,
 * while newMapLayerRepositoryV1Impl takes already resolved values. Unlike the other repository
 * factory, it needs neither an API nor a scheduler.
 */
package de.belsanex.busguide.map.maplayer;

import android.content.res.Resources;

import de.belsanex.lib.newticket.domain.repositories.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLayerRepositoryV1Impl_Factory implements Factory<MapLayerRepositoryV1Impl> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AppPreferences> preferencesRepositoryProvider;

  public MapLayerRepositoryV1Impl_Factory(
      Provider<Resources> resourcesProvider,
      Provider<AppPreferences> preferencesRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public MapLayerRepositoryV1Impl get() {
    return provideInstance(resourcesProvider, preferencesRepositoryProvider);
  }

  public static MapLayerRepositoryV1Impl provideInstance(
      Provider<Resources> resourcesProvider,
      Provider<AppPreferences> preferencesRepositoryProvider) {
    // Resources are fetched before preferences, and each call yields a distinct repository object.
    return new MapLayerRepositoryV1Impl(
        resourcesProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * create only stores the providers, so neither Resources nor preferences is touched until get
   * runs.
   */
  public static MapLayerRepositoryV1Impl_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<AppPreferences> preferencesRepositoryProvider) {
    return new MapLayerRepositoryV1Impl_Factory(resourcesProvider, preferencesRepositoryProvider);
  }

  public static MapLayerRepositoryV1Impl newMapLayerRepositoryV1Impl(
      Resources resources, AppPreferences preferencesRepository) {
    return new MapLayerRepositoryV1Impl(resources, preferencesRepository);
  }
}
