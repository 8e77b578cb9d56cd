/*
 * Builds SubscriptionDetailPresenter instances for Dagger from one SubscriptionRepository
 * provider. get() passes that provider to the static provideInstance, which resolves it and calls
 * the presenter constructor, so each call yields a new presenter. create() produces the factory,
 * and newSubscriptionDetailPresenter builds a presenter from a repository the caller already has.
 */
package de.belsanex.busguide.trafficinformation.subscription.presenter;

import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionDetailPresenter_Factory implements Factory<SubscriptionDetailPresenter> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  public SubscriptionDetailPresenter_Factory(Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionDetailPresenter get() {
    // Shares the static construction path so both entry points build the presenter the same way.
    return provideInstance(repositoryProvider);
  }

  public static SubscriptionDetailPresenter_Factory create(Provider<SubscriptionRepository> repositoryProvider) {
    return new SubscriptionDetailPresenter_Factory(repositoryProvider);
  }

  public static SubscriptionDetailPresenter provideInstance(Provider<SubscriptionRepository> repositoryProvider) {
    // The repository is looked up on every call rather than captured once at factory creation.
    return new SubscriptionDetailPresenter(repositoryProvider.get());
  }

  public static SubscriptionDetailPresenter newSubscriptionDetailPresenter(SubscriptionRepository repository) {
    return new SubscriptionDetailPresenter(repository);
  }
}
