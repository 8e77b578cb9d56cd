/*
 * Builds SubscriptionLineRepositoryImpl instances for Dagger from three providers: the
 * subscription API, the subscription repository and the scheduler provider. get() hands the stored
 * providers to the static provideInstance, which resolves each one and passes the results to the
 * constructor. Each call therefore builds a new repository object, and whether its dependencies
 * are shared depends on what the providers return. create() wraps providers into a factory, while
 * newSubscriptionLineRepositoryImpl takes already resolved dependencies.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.repository;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.trafficinformation.subscription.domain.webservice.SubscriptionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionLineRepositoryImpl_Factory implements Factory<SubscriptionLineRepositoryImpl> {
  /**
   * Providers are kept unresolved so that the dependencies are looked up on each get() rather than
   * once at factory construction.
   */
  private final Provider<SubscriptionApi> apiProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SubscriptionLineRepositoryImpl_Factory(Provider<SubscriptionApi> apiProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SubscriptionLineRepositoryImpl get() {
    // Delegating to the static method keeps the provider-based and factory-based paths building
    // the repository the same way.
    return provideInstance(apiProvider, subscriptionRepositoryProvider, schedulerProvider);
  }

  public static SubscriptionLineRepositoryImpl_Factory create(Provider<SubscriptionApi> apiProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SubscriptionLineRepositoryImpl_Factory(apiProvider, subscriptionRepositoryProvider, schedulerProvider);
  }

  public static SubscriptionLineRepositoryImpl provideInstance(Provider<SubscriptionApi> apiProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The providers are resolved in constructor argument order, so if one of them throws, no
    // repository is created.
    return new SubscriptionLineRepositoryImpl(apiProvider.get(), subscriptionRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Takes resolved dependencies directly and passes them to the constructor without any provider
   * lookup.
   */
  public static SubscriptionLineRepositoryImpl newSubscriptionLineRepositoryImpl(SubscriptionApi api, SubscriptionRepository subscriptionRepository, SchedulerProvider schedulerProvider) {
    return new SubscriptionLineRepositoryImpl(api, subscriptionRepository, schedulerProvider);
  }
}
