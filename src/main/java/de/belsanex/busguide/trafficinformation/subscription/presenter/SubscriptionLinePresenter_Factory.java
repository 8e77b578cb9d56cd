/*
 * Builds SubscriptionLinePresenter instances for Dagger from a provider of
 * SubscriptionLineRepository, not of SubscriptionRepository. get() delegates to the static
 * provideInstance, which resolves the provider and constructs the presenter, so each call returns
 * a new presenter. create() wraps a provider into a factory, and newSubscriptionLinePresenter
 * takes a resolved repository directly.
 */
package de.belsanex.busguide.trafficinformation.subscription.presenter;

import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionLineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionLinePresenter_Factory implements Factory<SubscriptionLinePresenter> {
  private final Provider<SubscriptionLineRepository> repositoryProvider;

  public SubscriptionLinePresenter_Factory(
      Provider<SubscriptionLineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionLinePresenter get() {
    // Reuses the static path so the provider-based and instance-based creation stay identical.
    return provideInstance(repositoryProvider);
  }

  public static SubscriptionLinePresenter_Factory create(
      Provider<SubscriptionLineRepository> repositoryProvider) {
    return new SubscriptionLinePresenter_Factory(repositoryProvider);
  }

  public static SubscriptionLinePresenter provideInstance(
      Provider<SubscriptionLineRepository> repositoryProvider) {
    // The provider is resolved each time, so whether presenters share one repository depends on
    // the provider.
    return new SubscriptionLinePresenter(repositoryProvider.get());
  }

  public static SubscriptionLinePresenter newSubscriptionLinePresenter(SubscriptionLineRepository repository) {
    return new SubscriptionLinePresenter(repository);
  }
}
