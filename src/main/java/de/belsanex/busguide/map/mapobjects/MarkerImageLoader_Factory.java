/*
 * Dagger factory that builds a MarkerImageLoader from providers for a Context and a
 * ConfigRepository.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.Context;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkerImageLoader_Factory implements Factory<MarkerImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MarkerImageLoader_Factory(
      Provider<Context> contextProvider, Provider<ConfigRepository> configRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MarkerImageLoader get() {
    return provideInstance(contextProvider, configRepositoryProvider);
  }

  public static MarkerImageLoader_Factory create(
      Provider<Context> contextProvider, Provider<ConfigRepository> configRepositoryProvider) {
    return new MarkerImageLoader_Factory(contextProvider, configRepositoryProvider);
  }

  /**
   * The Context passed on is narrowed to the application context inside the loader's constructor.
   */
  public static MarkerImageLoader provideInstance(
      Provider<Context> contextProvider, Provider<ConfigRepository> configRepositoryProvider) {
    return new MarkerImageLoader(contextProvider.get(), configRepositoryProvider.get());
  }

  /**
   * Builds a loader from already-resolved dependencies without going through providers.
   */
  public static MarkerImageLoader newMarkerImageLoader(
      Context appContext, ConfigRepository configRepository) {
    return new MarkerImageLoader(appContext, configRepository);
  }
}
