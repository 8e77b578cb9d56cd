/*
 * Fills the injected fields of WalkwayNavigationActivity from eight providers. injectMembers first
 * sets the message-of-the-day presenter through BaseActivity's own injector. It then resolves the
 * other seven providers and writes each result straight into the activity's package-visible
 * fields. The activity triggers this from onCreate through its root component, so the fields stay
 * null until that call returns. The static setters can also be used alone to set a single field.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.controller.BusNotificationController;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.maplayer.MapLayerProvider;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkwayNavigationActivity_MembersInjector implements MembersInjector<WalkwayNavigationActivity> {
  /**
   * Feeds a field declared on BaseActivity. Only injectMembers uses it, through
   * BaseActivity_MembersInjector, because this class has no setter of its own for it.
   */
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  private final Provider<A2bRepository> repositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<NavigationSettingPreferences> navigationSettingPreferencesProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<BusNotificationController> busNotificationControllerProvider;

  /**
   * Holds a Provider of SchedulerProvider; mapLayerProvider below likewise wraps a
   * MapLayerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MapLayerProvider> mapLayerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public WalkwayNavigationActivity_MembersInjector(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<A2bRepository> repositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<NavigationSettingPreferences> navigationSettingPreferencesProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<BusNotificationController> busNotificationControllerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MapLayerProvider> mapLayerProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.navigationSettingPreferencesProvider = navigationSettingPreferencesProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.busNotificationControllerProvider = busNotificationControllerProvider;
    this.schedulerProvider = schedulerProvider;
    this.mapLayerProvider = mapLayerProvider;
  }

  @Override
  public void injectMembers(WalkwayNavigationActivity instance) {
    // Set first through the base class's injector, so the inherited field is filled the same way
    // as for any other BaseActivity.
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectNavigationSettingPreferences(instance, navigationSettingPreferencesProvider.get());
    injectRideSettingController(instance, rideSettingControllerProvider.get());
    injectBusNotificationController(instance, busNotificationControllerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectMapLayerProvider(instance, mapLayerProvider.get());
  }

  /**
   * Same as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<WalkwayNavigationActivity> create(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<A2bRepository> repositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<NavigationSettingPreferences> navigationSettingPreferencesProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<BusNotificationController> busNotificationControllerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MapLayerProvider> mapLayerProvider) {
    return new WalkwayNavigationActivity_MembersInjector(messageOfTheDayPresenterProvider, repositoryProvider, errorPresenterProvider, navigationSettingPreferencesProvider, rideSettingControllerProvider, busNotificationControllerProvider, schedulerProvider, mapLayerProvider);
  }

  /**
   * Each setter assigns the activity field directly, so these fields must stay non-private and
   * visible from this package.
   */
  public static void injectRepository(WalkwayNavigationActivity instance,
      A2bRepository repository) {
    instance.repository = repository;
  }

  public static void injectErrorPresenter(WalkwayNavigationActivity instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectNavigationSettingPreferences(WalkwayNavigationActivity instance,
      NavigationSettingPreferences navigationSettingPreferences) {
    instance.navigationSettingPreferences = navigationSettingPreferences;
  }

  public static void injectRideSettingController(WalkwayNavigationActivity instance,
      RideSettingController rideSettingController) {
    instance.rideSettingController = rideSettingController;
  }

  public static void injectBusNotificationController(WalkwayNavigationActivity instance,
      BusNotificationController busNotificationController) {
    instance.busNotificationController = busNotificationController;
  }

  public static void injectSchedulerProvider(WalkwayNavigationActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectMapLayerProvider(WalkwayNavigationActivity instance,
      MapLayerProvider mapLayerProvider) {
    instance.mapLayerProvider = mapLayerProvider;
  }
}
