/*
 * Creates MapLayerRepositoryImpl objects, which need three collaborators: the map layer API, the
 * app preferences and a scheduler source. The factory holds one provider for each. get hands all
 * three to provideInstance, which resolves them and calls the constructor, and
 * newMapLayerRepositoryImpl does the same with values the caller has already resolved.
 */
package de.belsanex.busguide.map.maplayer;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.lib.newticket.domain.repositories.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLayerRepositoryImpl_Factory implements Factory<MapLayerRepositoryImpl> {
  private final Provider<MapLayerApi> apiProvider;

  private final Provider<AppPreferences> preferencesRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MapLayerRepositoryImpl_Factory(
      Provider<MapLayerApi> apiProvider,
      Provider<AppPreferences> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MapLayerRepositoryImpl get() {
    return provideInstance(apiProvider, preferencesRepositoryProvider, schedulerProvider);
  }

  public static MapLayerRepositoryImpl provideInstance(
      Provider<MapLayerApi> apiProvider,
      Provider<AppPreferences> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Providers are resolved left to right: API, then preferences, then scheduler. A new
    // repository is built each time, so two get calls yield two distinct repository objects even
    // when the providers return shared collaborators.
    return new MapLayerRepositoryImpl(
        apiProvider.get(), preferencesRepositoryProvider.get(), schedulerProvider.get());
  }

  public static MapLayerRepositoryImpl_Factory create(
      Provider<MapLayerApi> apiProvider,
      Provider<AppPreferences> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MapLayerRepositoryImpl_Factory(
        apiProvider, preferencesRepositoryProvider, schedulerProvider);
  }

  /**
   * Bypasses the providers and passes the arguments straight through in the order the constructor
   * expects.
   */
  public static MapLayerRepositoryImpl newMapLayerRepositoryImpl(
      MapLayerApi api,
      AppPreferences preferencesRepository,
      SchedulerProvider schedulerProvider) {
    return new MapLayerRepositoryImpl(api, preferencesRepository, schedulerProvider);
  }
}
