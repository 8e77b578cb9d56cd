/*
 * Builds TripPresenter objects for Dagger's Factory interface. The constructor stores two
 * providers. get() passes them to provideInstance, which asks each provider for a TripRepository
 * and a DeepLinkRepository on every call and hands both to the TripPresenter constructor.
 */
package de.belsanex.busguide.routeselection.search.v3;

import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripPresenter_Factory implements Factory<TripPresenter> {
  private final Provider<TripRepository> repositoryProvider;
  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  public TripPresenter_Factory(Provider<TripRepository> repositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
  }

  @Override
  public TripPresenter get() {
    return provideInstance(repositoryProvider, deepLinkRepositoryProvider);
  }

  /**
   * Only wraps the two providers; no dependency is resolved until get() runs.
   */
  public static TripPresenter_Factory create(Provider<TripRepository> repositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    return new TripPresenter_Factory(repositoryProvider, deepLinkRepositoryProvider);
  }

  /**
   * Builds a presenter directly for callers that already hold both dependencies, with no providers
   * involved.
   */
  public static TripPresenter newTripPresenter(TripRepository repository,
      DeepLinkRepository deepLinkRepository) {
    return new TripPresenter(repository, deepLinkRepository);
  }

  public static TripPresenter provideInstance(Provider<TripRepository> repositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    return new TripPresenter(repositoryProvider.get(), deepLinkRepositoryProvider.get());
  }
}
