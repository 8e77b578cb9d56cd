/*
 * Dagger factory for SearchStationPresenter. get() builds a new presenter from the repository
 * provider on every call, and the static helpers create the factory or a presenter directly.
 */
package de.belsanex.busguide.routeselection.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchStationPresenter_Factory implements Factory<SearchStationPresenter> {
  private final Provider<StationRepository> repositoryProvider;

  public SearchStationPresenter_Factory(Provider<StationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchStationPresenter get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * Calls repositoryProvider.get() each time, so each presenter gets whatever instance that
   * binding supplies.
   */
  public static SearchStationPresenter provideInstance(
      Provider<StationRepository> repositoryProvider) {
    return new SearchStationPresenter(repositoryProvider.get());
  }

  public static SearchStationPresenter_Factory create(
      Provider<StationRepository> repositoryProvider) {
    return new SearchStationPresenter_Factory(repositoryProvider);
  }

  public static SearchStationPresenter newSearchStationPresenter(StationRepository repository) {
    return new SearchStationPresenter(repository);
  }
}
