/*
 * Builds SubscriptionListPresenter instances for Dagger from a SubscriptionRepository provider.
 * get() passes the provider to the static provideInstance, which resolves it and constructs a new
 * presenter on every call. create() builds the factory, and newSubscriptionListPresenter
 * constructs a presenter from an already resolved repository.
 */
package de.belsanex.busguide.trafficinformation.subscription.presenter;

import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionListPresenter_Factory implements Factory<SubscriptionListPresenter> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  public SubscriptionListPresenter_Factory(Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionListPresenter get() {
    // Delegates so that there is a single place where the presenter is constructed from the
    // provider.
    return provideInstance(repositoryProvider);
  }

  public static SubscriptionListPresenter_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new SubscriptionListPresenter_Factory(repositoryProvider);
  }

  public static SubscriptionListPresenter provideInstance(
      Provider<SubscriptionRepository> repositoryProvider) {
    // Resolving inside this call means the repository is fetched anew for each presenter.
    return new SubscriptionListPresenter(repositoryProvider.get());
  }

  public static SubscriptionListPresenter newSubscriptionListPresenter(SubscriptionRepository repository) {
    return new SubscriptionListPresenter(repository);
  }
}
