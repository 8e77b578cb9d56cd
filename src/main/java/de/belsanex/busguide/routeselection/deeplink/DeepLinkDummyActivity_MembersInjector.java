/*
 * Sets the deepLinkRepository field of a DeepLinkDummyActivity from a provider. create wraps the
 * provider, and injectMembers fetches one repository per call and passes it to the static
 * injectDeepLinkRepository, which writes the package-private field directly.
 */
package de.belsanex.busguide.routeselection.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkDummyActivity_MembersInjector implements MembersInjector<DeepLinkDummyActivity> {
  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  public DeepLinkDummyActivity_MembersInjector(Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
  }

  public static MembersInjector<DeepLinkDummyActivity> create(
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    return new DeepLinkDummyActivity_MembersInjector(deepLinkRepositoryProvider);
  }

  @Override
  public void injectMembers(DeepLinkDummyActivity instance) {
    // The provider is asked on every injection, so whether activities share one repository depends
    // on how that provider is scoped.
    injectDeepLinkRepository(instance, deepLinkRepositoryProvider.get());
  }

  public static void injectDeepLinkRepository(DeepLinkDummyActivity instance,
      DeepLinkRepository deepLinkRepository) {
    instance.deepLinkRepository = deepLinkRepository;
  }
}
