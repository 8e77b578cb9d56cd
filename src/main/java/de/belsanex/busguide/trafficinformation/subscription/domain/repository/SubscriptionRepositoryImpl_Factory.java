/*
 * Builds SubscriptionRepositoryImpl instances for Dagger from four providers: the subscription
 * API, an FCM token generator, a preferences repository and a scheduler provider. The constructor
 * only stores the providers. get() forwards them to the static provideInstance, which calls get()
 * on each and passes the four results to the repository constructor. Each call therefore creates a
 * new repository object, and sharing of its dependencies is decided by the providers. create() is
 * the static way to build the factory, and newSubscriptionRepositoryImpl constructs the repository
 * from dependencies the caller already holds.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.repository;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator;
import de.belsanex.busguide.trafficinformation.subscription.domain.webservice.SubscriptionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRepositoryImpl_Factory implements Factory<SubscriptionRepositoryImpl> {
  private final Provider<SubscriptionApi> apiProvider;

  private final Provider<FcmTokenGenerator> fcmTokenGeneratorProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * The field shares its name with the SchedulerProvider type it yields, but it is a
   * javax.inject.Provider that wraps one.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public SubscriptionRepositoryImpl_Factory(Provider<SubscriptionApi> apiProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.fcmTokenGeneratorProvider = fcmTokenGeneratorProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SubscriptionRepositoryImpl get() {
    // Passes the stored providers unchanged, so the argument order must match provideInstance's
    // parameter order.
    return provideInstance(apiProvider, fcmTokenGeneratorProvider, preferencesRepositoryProvider, schedulerProvider);
  }

  public static SubscriptionRepositoryImpl_Factory create(Provider<SubscriptionApi> apiProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SubscriptionRepositoryImpl_Factory(apiProvider, fcmTokenGeneratorProvider, preferencesRepositoryProvider, schedulerProvider);
  }

  public static SubscriptionRepositoryImpl provideInstance(Provider<SubscriptionApi> apiProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Dependencies are resolved left to right, and an exception from any provider stops
    // construction before the repository exists.
    return new SubscriptionRepositoryImpl(apiProvider.get(), fcmTokenGeneratorProvider.get(), preferencesRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Bypasses providers for callers that already have all four dependencies.
   */
  public static SubscriptionRepositoryImpl newSubscriptionRepositoryImpl(SubscriptionApi api, FcmTokenGenerator fcmTokenGenerator, PreferencesRepository preferencesRepository, SchedulerProvider schedulerProvider) {
    return new SubscriptionRepositoryImpl(api, fcmTokenGenerator, preferencesRepository, schedulerProvider);
  }
}
