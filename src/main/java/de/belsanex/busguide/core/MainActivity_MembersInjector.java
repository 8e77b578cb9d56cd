/*
 * Sets the fourteen injected members of the main activity from providers. The constructor and
 * create only store the providers. injectMembers resolves twelve of them straight away and wraps
 * the ticket and push setting repositories in Lazy, so those two are built only when the activity
 * first asks for them. The message of the day presenter goes through the base activity's injector
 * because that field belongs to the base class; this class's own static setters write the rest.
 */
package de.belsanex.busguide.core;

import android.support.v4.content.LocalBroadcastManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busguide.core.appnavigation.TabRepository;
import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkPresenter;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.setting.app.push.PushMessagePresenter;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.validation.ValidationPresenter;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds a field declared on the base activity, which is why this class has no setter for it.
   */
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  private final Provider<TabRepository> tabRepositoryProvider;

  private final Provider<UpdateRepository> updateRepositoryProvider;

  private final Provider<DeepLinkPresenter> deepLinkPresenterProvider;

  /**
   * Kept as a provider, not a value; injectMembers wraps it in a Lazy instead of calling get.
   */
  private final Provider<TicketRepository2> myTicketsRepositoryProvider;

  private final Provider<ValidationPresenter> validationPresenterProvider;

  private final Provider<PushMessagePresenter> pushMessagePresenterProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  /**
   * Handled like the ticket repository provider: it is passed on wrapped in a Lazy and is not
   * resolved during injection.
   */
  private final Provider<PushSettingRepository> pushSettingRepositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider;

  private final Provider<MessageSettingRepository> messageSettingRepositoryProvider;

  /**
   * Only stores the providers. Nothing is created until injectMembers runs, so building the
   * injector is cheap even when some dependencies are expensive.
   */
  public MainActivity_MembersInjector(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<TabRepository> tabRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider,
      Provider<DeepLinkPresenter> deepLinkPresenterProvider,
      Provider<TicketRepository2> myTicketsRepositoryProvider,
      Provider<ValidationPresenter> validationPresenterProvider,
      Provider<PushMessagePresenter> pushMessagePresenterProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider,
      Provider<MessageSettingRepository> messageSettingRepositoryProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
    this.tabRepositoryProvider = tabRepositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.deepLinkPresenterProvider = deepLinkPresenterProvider;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.validationPresenterProvider = validationPresenterProvider;
    this.pushMessagePresenterProvider = pushMessagePresenterProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.pushNotificationSettingPresenterProvider = pushNotificationSettingPresenterProvider;
    this.messageSettingRepositoryProvider = messageSettingRepositoryProvider;
  }

  /**
   * Factory with the same positional parameters as the constructor; every provider has a distinct
   * type, so a misordered argument fails to compile.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<TabRepository> tabRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider,
      Provider<DeepLinkPresenter> deepLinkPresenterProvider,
      Provider<TicketRepository2> myTicketsRepositoryProvider,
      Provider<ValidationPresenter> validationPresenterProvider,
      Provider<PushMessagePresenter> pushMessagePresenterProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider,
      Provider<MessageSettingRepository> messageSettingRepositoryProvider) {
    return new MainActivity_MembersInjector(messageOfTheDayPresenterProvider, tabRepositoryProvider, updateRepositoryProvider, deepLinkPresenterProvider, myTicketsRepositoryProvider, validationPresenterProvider, pushMessagePresenterProvider, preferencesRepositoryProvider, localBroadcastManagerProvider, routeRepositoryProvider, pushSettingRepositoryProvider, errorPresenterProvider, pushNotificationSettingPresenterProvider, messageSettingRepositoryProvider);
  }

  /**
   * Each call fetches values from the providers again. Two injected activities therefore each get
   * whatever the providers return at that moment, shared or fresh according to the providers.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Delegates to the base activity's injector because the setter for this inherited field lives
    // there.
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    injectTabRepository(instance, tabRepositoryProvider.get());
    injectUpdateRepository(instance, updateRepositoryProvider.get());
    injectDeepLinkPresenter(instance, deepLinkPresenterProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get, caches the result
    // with a thread-safe double check and returns the cached object afterwards. If the activity
    // never calls get, the repository is never created.
    injectMyTicketsRepository(instance, DoubleCheck.lazy(myTicketsRepositoryProvider));
    injectValidationPresenter(instance, validationPresenterProvider.get());
    injectPushMessagePresenter(instance, pushMessagePresenterProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectRouteRepository(instance, routeRepositoryProvider.get());
    // Same deferral as the ticket repository; a second get on this Lazy returns the first result
    // instead of asking the provider again.
    injectPushSettingRepository(instance, DoubleCheck.lazy(pushSettingRepositoryProvider));
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectPushNotificationSettingPresenter(instance, pushNotificationSettingPresenterProvider.get());
    // The order of these calls matters only if creating one dependency affects another. An
    // exception from any provider stops injection and leaves the later fields unset.
    injectMessageSettingRepository(instance, messageSettingRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the activity fields must be visible to this
   * package. The setters can also be used alone, for example to replace a single dependency.
   */
  public static void injectTabRepository(MainActivity instance, TabRepository tabRepository) {
    instance.tabRepository = tabRepository;
  }

  public static void injectUpdateRepository(MainActivity instance,
      UpdateRepository updateRepository) {
    instance.updateRepository = updateRepository;
  }

  public static void injectDeepLinkPresenter(MainActivity instance,
      DeepLinkPresenter deepLinkPresenter) {
    instance.deepLinkPresenter = deepLinkPresenter;
  }

  /**
   * Takes the Lazy itself, so the field holds the wrapper and callers must call get to reach the
   * repository.
   */
  public static void injectMyTicketsRepository(MainActivity instance,
      Lazy<TicketRepository2> myTicketsRepository) {
    instance.myTicketsRepository = myTicketsRepository;
  }

  public static void injectValidationPresenter(MainActivity instance,
      ValidationPresenter validationPresenter) {
    instance.validationPresenter = validationPresenter;
  }

  public static void injectPushMessagePresenter(MainActivity instance,
      PushMessagePresenter pushMessagePresenter) {
    instance.pushMessagePresenter = pushMessagePresenter;
  }

  public static void injectPreferencesRepository(MainActivity instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectLocalBroadcastManager(MainActivity instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectRouteRepository(MainActivity instance,
      RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }

  /**
   * Like the ticket repository setter, this stores the Lazy wrapper without resolving it.
   */
  public static void injectPushSettingRepository(MainActivity instance,
      Lazy<PushSettingRepository> pushSettingRepository) {
    instance.pushSettingRepository = pushSettingRepository;
  }

  /**
   * Receives the concrete DefaultErrorPresenter type, so the activity's field must be assignable
   * from that class.
   */
  public static void injectErrorPresenter(MainActivity instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPushNotificationSettingPresenter(MainActivity instance,
      PushNotificationSettingPresenter pushNotificationSettingPresenter) {
    instance.pushNotificationSettingPresenter = pushNotificationSettingPresenter;
  }

  /**
   * Last setter. Unlike the push setting repository, this one receives an instance that was
   * already resolved during injection.
   */
  public static void injectMessageSettingRepository(MainActivity instance,
      MessageSettingRepository messageSettingRepository) {
    instance.messageSettingRepository = messageSettingRepository;
  }
}
