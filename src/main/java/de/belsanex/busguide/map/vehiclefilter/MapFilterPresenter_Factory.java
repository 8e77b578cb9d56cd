/*
 * Builds MapFilterPresenter instances from a repository provider. get resolves the provider and
 * constructs a new presenter on every call, and this class caches nothing. newMapFilterPresenter
 * builds one from a repository that is already resolved.
 */
package de.belsanex.busguide.map.vehiclefilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapFilterPresenter_Factory implements Factory<MapFilterPresenter> {
  private final Provider<MapFilterRepository> repositoryProvider;

  public MapFilterPresenter_Factory(Provider<MapFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MapFilterPresenter get() {
    return provideInstance(repositoryProvider);
  }

  public static MapFilterPresenter provideInstance(Provider<MapFilterRepository> repositoryProvider) {
    // A new presenter per call, so two requests yield two presenters with separate subscriptions.
    return new MapFilterPresenter(repositoryProvider.get());
  }

  public static MapFilterPresenter_Factory create(Provider<MapFilterRepository> repositoryProvider) {
    return new MapFilterPresenter_Factory(repositoryProvider);
  }

  public static MapFilterPresenter newMapFilterPresenter(MapFilterRepository repository) {
    return new MapFilterPresenter(repository);
  }
}
