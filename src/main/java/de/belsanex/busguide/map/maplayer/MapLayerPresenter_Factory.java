/*
 * Builds MapLayerPresenter objects from a repository provider. get delegates to provideInstance,
 * which asks the provider for a repository and constructs a fresh presenter on every call.
 * newMapLayerPresenter skips the provider and takes a repository directly.
 */
package de.belsanex.busguide.map.maplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLayerPresenter_Factory implements Factory<MapLayerPresenter> {
  private final Provider<MapLayerRepository> repositoryProvider;

  public MapLayerPresenter_Factory(Provider<MapLayerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MapLayerPresenter get() {
    return provideInstance(repositoryProvider);
  }

  public static MapLayerPresenter provideInstance(Provider<MapLayerRepository> repositoryProvider) {
    return new MapLayerPresenter(repositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is fetched until get.
   */
  public static MapLayerPresenter_Factory create(Provider<MapLayerRepository> repositoryProvider) {
    return new MapLayerPresenter_Factory(repositoryProvider);
  }

  public static MapLayerPresenter newMapLayerPresenter(MapLayerRepository repository) {
    return new MapLayerPresenter(repository);
  }
}
