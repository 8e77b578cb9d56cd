/*
 * Dagger members injector that fills the two repository fields of the token service from their
 * providers. injectMembers draws one value from each provider per call and assigns it straight to
 * the service's package-visible fields. The static helpers let a single field be set on its own.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseInstanceIDService_MembersInjector implements MembersInjector<MyFirebaseInstanceIDService> {
  private final Provider<PushSettingRepository> pushSettingRepositoryProvider;

  private final Provider<MessageSettingRepository> messageSettingRepositoryProvider;

  public MyFirebaseInstanceIDService_MembersInjector(
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<MessageSettingRepository> messageSettingRepositoryProvider) {
    this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
    this.messageSettingRepositoryProvider = messageSettingRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MyFirebaseInstanceIDService> create(
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<MessageSettingRepository> messageSettingRepositoryProvider) {
    return new MyFirebaseInstanceIDService_MembersInjector(pushSettingRepositoryProvider, messageSettingRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIDService instance) {
    // Each injection calls get anew, so whether services share a repository instance depends on
    // how the providers are scoped.
    injectPushSettingRepository(instance, pushSettingRepositoryProvider.get());
    injectMessageSettingRepository(instance, messageSettingRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which is why it cannot be private in the service.
   */
  public static void injectPushSettingRepository(MyFirebaseInstanceIDService instance,
      PushSettingRepository pushSettingRepository) {
    instance.pushSettingRepository = pushSettingRepository;
  }

  public static void injectMessageSettingRepository(MyFirebaseInstanceIDService instance,
      MessageSettingRepository messageSettingRepository) {
    instance.messageSettingRepository = messageSettingRepository;
  }
}
