/*
 * Creates StationHistoryPresenter instances for dependency injection. get resolves a
 * StationRepository from the provider on each call and builds a new presenter, while the static
 * methods build one from a provider or from a ready repository. Each call returns a fresh
 * instance.
 */
package de.belsanex.busguide.routeselection.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationHistoryPresenter_Factory implements Factory<StationHistoryPresenter> {
  private final Provider<StationRepository> repositoryProvider;

  public StationHistoryPresenter_Factory(Provider<StationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StationHistoryPresenter get() {
    return provideInstance(repositoryProvider);
  }

  public static StationHistoryPresenter_Factory create(
      Provider<StationRepository> repositoryProvider) {
    return new StationHistoryPresenter_Factory(repositoryProvider);
  }

  public static StationHistoryPresenter provideInstance(
      Provider<StationRepository> repositoryProvider) {
    return new StationHistoryPresenter(repositoryProvider.get());
  }

  public static StationHistoryPresenter newStationHistoryPresenter(
      StationRepository repository) {
    return new StationHistoryPresenter(repository);
  }
}
