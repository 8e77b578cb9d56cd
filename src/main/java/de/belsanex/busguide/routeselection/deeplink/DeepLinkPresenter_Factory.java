/*
 * Builds DeepLinkPresenter instances for Dagger from a Context provider and a repository provider.
 * get delegates to provideInstance, which pulls one value from each provider per call and so
 * constructs a new presenter every time. newDeepLinkPresenter builds one from values already
 * resolved.
 */
package de.belsanex.busguide.routeselection.deeplink;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPresenter_Factory implements Factory<DeepLinkPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  public DeepLinkPresenter_Factory(Provider<Context> contextProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
  }

  @Override
  public DeepLinkPresenter get() {
    return provideInstance(contextProvider, deepLinkRepositoryProvider);
  }

  public static DeepLinkPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    return new DeepLinkPresenter_Factory(contextProvider, deepLinkRepositoryProvider);
  }

  public static DeepLinkPresenter newDeepLinkPresenter(Context context,
      DeepLinkRepository deepLinkRepository) {
    return new DeepLinkPresenter(context, deepLinkRepository);
  }

  public static DeepLinkPresenter provideInstance(Provider<Context> contextProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    return new DeepLinkPresenter(contextProvider.get(), deepLinkRepositoryProvider.get());
  }
}
