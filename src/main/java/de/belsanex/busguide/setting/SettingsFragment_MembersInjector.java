/*
 * Fills the four presenter fields of a SettingsFragment from Dagger providers. The constructor or
 * create captures the providers; injectMembers then calls get() on each and assigns the result
 * through the static inject methods, in a fixed order. Whether get() returns a shared or a new
 * instance is decided by how each provider is bound.
 */
package de.belsanex.busguide.setting;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are held rather than their values, so no presenter is obtained until injectMembers
   * runs.
   */
  private final Provider<PushSettingPresenter> pushSettingPresenterProvider;
  private final Provider<DefaultErrorPresenter> errorPresenterProvider;
  private final Provider<FabricPresenter> fabricPresenterProvider;
  private final Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider;

  public SettingsFragment_MembersInjector(
      Provider<PushSettingPresenter> pushSettingPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<FabricPresenter> fabricPresenterProvider,
      Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider) {
    this.pushSettingPresenterProvider = pushSettingPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.fabricPresenterProvider = fabricPresenterProvider;
    this.pushNotificationSettingPresenterProvider = pushNotificationSettingPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it adds no state of its own.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<PushSettingPresenter> pushSettingPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<FabricPresenter> fabricPresenterProvider,
      Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider) {
    return new SettingsFragment_MembersInjector(pushSettingPresenterProvider, errorPresenterProvider, fabricPresenterProvider, pushNotificationSettingPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each call fetches from every provider again, so injecting the same fragment twice replaces
    // all four fields.
    injectPushSettingPresenter(instance, pushSettingPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectFabricPresenter(instance, fabricPresenterProvider.get());
    injectPushNotificationSettingPresenter(instance, pushNotificationSettingPresenterProvider.get());
  }

  /**
   * These static setters assign one field at a time and need the fields to be package-private,
   * which is why SettingsFragment declares them without private.
   */
  public static void injectPushSettingPresenter(SettingsFragment instance, PushSettingPresenter pushSettingPresenter) {
    instance.pushSettingPresenter = pushSettingPresenter;
  }

  public static void injectErrorPresenter(SettingsFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectFabricPresenter(SettingsFragment instance, FabricPresenter fabricPresenter) {
    instance.fabricPresenter = fabricPresenter;
  }

  public static void injectPushNotificationSettingPresenter(SettingsFragment instance, PushNotificationSettingPresenter pushNotificationSettingPresenter) {
    instance.pushNotificationSettingPresenter = pushNotificationSettingPresenter;
  }
}
