/*
 * Creates PushSettingPresenter instances for dependency injection from providers of its two
 * repositories. get resolves both providers on every call and builds a new presenter each time.
 * create wraps the providers, and newPushSettingPresenter takes ready instances instead.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances so the repositories are resolved only when a presenter is
 * requested.
 */
public final class PushSettingPresenter_Factory implements Factory<PushSettingPresenter> {
  private final Provider<PushSettingRepository> pushSettingRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public PushSettingPresenter_Factory(
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public PushSettingPresenter get() {
    // Builds a new presenter on every call; this factory itself caches nothing.
    return provideInstance(pushSettingRepositoryProvider, subscriptionRepositoryProvider);
  }

  public static PushSettingPresenter_Factory create(
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new PushSettingPresenter_Factory(
        pushSettingRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Calls get on each provider once, in constructor argument order, before constructing the
   * presenter.
   */
  public static PushSettingPresenter provideInstance(
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new PushSettingPresenter(
        pushSettingRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  /**
   * Skips the providers entirely and uses the given repositories as they are.
   */
  public static PushSettingPresenter newPushSettingPresenter(
      PushSettingRepository pushSettingRepository,
      SubscriptionRepository subscriptionRepository) {
    return new PushSettingPresenter(pushSettingRepository, subscriptionRepository);
  }
}
