/*
 * Builds SelectStationPresenter instances from a Context provider and a StationRepository
 * provider. get() delegates to provideInstance, so each call creates a new presenter and asks each
 * provider once; newSelectStationPresenter builds one directly from ready values.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectStationPresenter_Factory implements Factory<SelectStationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<StationRepository> repositoryProvider;

  public SelectStationPresenter_Factory(
      Provider<Context> contextProvider, Provider<StationRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectStationPresenter get() {
    return provideInstance(contextProvider, repositoryProvider);
  }

  /**
   * Static entry point equal to the constructor; it stores the providers without calling them, so
   * no presenter is built until get().
   */
  public static SelectStationPresenter_Factory create(
      Provider<Context> contextProvider, Provider<StationRepository> repositoryProvider) {
    return new SelectStationPresenter_Factory(contextProvider, repositoryProvider);
  }

  public static SelectStationPresenter newSelectStationPresenter(
      Context context, StationRepository repository) {
    return new SelectStationPresenter(context, repository);
  }

  public static SelectStationPresenter provideInstance(
      Provider<Context> contextProvider, Provider<StationRepository> repositoryProvider) {
    // The Context provider is read before the repository provider, in the order of the presenter
    // constructor's parameters.
    return new SelectStationPresenter(contextProvider.get(), repositoryProvider.get());
  }
}
