/*
 * Supplies DeepLinkRepositoryImpl instances for Dagger, built from a Context provider and a
 * StationRepository provider. get goes through provideInstance, which calls each provider once and
 * constructs a fresh repository on every call. Because the repository's slots are written by the
 * activity and read by the presenter, any sharing of one instance has to come from the scope under
 * which this factory is bound.
 */
package de.belsanex.busguide.routeselection.deeplink;

import android.content.Context;

import de.belsanex.busguide.routeselection.search.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkRepositoryImpl_Factory implements Factory<DeepLinkRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  public DeepLinkRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public DeepLinkRepositoryImpl get() {
    return provideInstance(contextProvider, stationRepositoryProvider);
  }

  public static DeepLinkRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    return new DeepLinkRepositoryImpl_Factory(contextProvider, stationRepositoryProvider);
  }

  /**
   * Constructs the repository from values already resolved, without going through the providers.
   */
  public static DeepLinkRepositoryImpl newDeepLinkRepositoryImpl(Context context,
      StationRepository stationRepository) {
    return new DeepLinkRepositoryImpl(context, stationRepository);
  }

  public static DeepLinkRepositoryImpl provideInstance(Provider<Context> contextProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    return new DeepLinkRepositoryImpl(contextProvider.get(), stationRepositoryProvider.get());
  }
}
