/*
 * Fills the dependency fields of a BusRadarFragment through Dagger's MembersInjector contract. The
 * nine providers are stored when the injector is built, either directly or through create.
 * injectMembers pulls one value from each provider and hands it to a matching static setter, which
 * assigns the fragment's field. The static setters can also be called one at a time, so a single
 * field can be set without building an injector. Injection has to happen before the fragment reads
 * any of these fields, since they hold nothing until then.
 */
package de.belsanex.busguide.radar;

import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.core.controller.BusNotificationController;
import de.belsanex.busguide.core.emptyview.BleSettingPresenter;
import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state besides the providers, so one injector can inject any number of fragments, one
 * after another.
 */
public final class BusRadarFragment_MembersInjector
    implements MembersInjector<BusRadarFragment> {
  /**
   * Each provider is read only inside injectMembers, once per injected fragment. Whether two
   * fragments end up sharing an instance therefore depends on the provider, not on this class.
   */
  private final Provider<BusServicePresenter> busServicePresenterProvider;

  private final Provider<DefaultBusErrorPresenter> busErrorPresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<BusRadarPresenter> busRadarPresenterProvider;

  private final Provider<BusNotificationController> busNotificationControllerProvider;

  private final Provider<BleSettingPresenter> bleSettingPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  private final Provider<RouteDetailRepository> routeDetailRepositoryProvider;

  private final Provider<BusTypeRepository> busTypeRepositoryProvider;

  /**
   * Stores the providers as given, without any null check. A null provider only fails later, when
   * injectMembers calls get on it.
   */
  public BusRadarFragment_MembersInjector(
      Provider<BusServicePresenter> busServicePresenterProvider,
      Provider<DefaultBusErrorPresenter> busErrorPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<BusRadarPresenter> busRadarPresenterProvider,
      Provider<BusNotificationController> busNotificationControllerProvider,
      Provider<BleSettingPresenter> bleSettingPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider,
      Provider<BusTypeRepository> busTypeRepositoryProvider) {
    this.busServicePresenterProvider = busServicePresenterProvider;
    this.busErrorPresenterProvider = busErrorPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.busRadarPresenterProvider = busRadarPresenterProvider;
    this.busNotificationControllerProvider = busNotificationControllerProvider;
    this.bleSettingPresenterProvider = bleSettingPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.routeDetailRepositoryProvider = routeDetailRepositoryProvider;
    this.busTypeRepositoryProvider = busTypeRepositoryProvider;
  }

  /**
   * Adds nothing but the constructor call, so its parameters follow the same order as the
   * constructor's.
   */
  public static MembersInjector<BusRadarFragment> create(
      Provider<BusServicePresenter> busServicePresenterProvider,
      Provider<DefaultBusErrorPresenter> busErrorPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<BusRadarPresenter> busRadarPresenterProvider,
      Provider<BusNotificationController> busNotificationControllerProvider,
      Provider<BleSettingPresenter> bleSettingPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<RouteDetailRepository> routeDetailRepositoryProvider,
      Provider<BusTypeRepository> busTypeRepositoryProvider) {
    return new BusRadarFragment_MembersInjector(busServicePresenterProvider, busErrorPresenterProvider, errorPresenterProvider, busRadarPresenterProvider, busNotificationControllerProvider, bleSettingPresenterProvider, locationSettingPresenterProvider, routeDetailRepositoryProvider, busTypeRepositoryProvider);
  }

  @Override
  public void injectMembers(BusRadarFragment instance) {
    injectBusServicePresenter(instance, busServicePresenterProvider.get());
    injectBusErrorPresenter(instance, busErrorPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectBusRadarPresenter(instance, busRadarPresenterProvider.get());
    injectBusNotificationController(instance, busNotificationControllerProvider.get());
    injectBleSettingPresenter(instance, bleSettingPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectRouteDetailRepository(instance, routeDetailRepositoryProvider.get());
    injectBusTypeRepository(instance, busTypeRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be reachable from this package and not
   * private. The same holds for every setter below.
   */
  public static void injectBusServicePresenter(BusRadarFragment instance,
      BusServicePresenter busServicePresenter) {
    instance.busServicePresenter = busServicePresenter;
  }

  public static void injectBusErrorPresenter(BusRadarFragment instance,
      DefaultBusErrorPresenter busErrorPresenter) {
    instance.busErrorPresenter = busErrorPresenter;
  }

  public static void injectErrorPresenter(BusRadarFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  /**
   * Sets the presenter the fragment talks to; which instance arrives depends on the provider
   * passed to the constructor or to create.
   */
  public static void injectBusRadarPresenter(BusRadarFragment instance,
      BusRadarPresenter busRadarPresenter) {
    instance.busRadarPresenter = busRadarPresenter;
  }

  public static void injectBusNotificationController(BusRadarFragment instance,
      BusNotificationController busNotificationController) {
    instance.busNotificationController = busNotificationController;
  }

  public static void injectBleSettingPresenter(BusRadarFragment instance,
      BleSettingPresenter bleSettingPresenter) {
    instance.bleSettingPresenter = bleSettingPresenter;
  }

  public static void injectLocationSettingPresenter(BusRadarFragment instance,
      LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }

  public static void injectRouteDetailRepository(BusRadarFragment instance,
      RouteDetailRepository routeDetailRepository) {
    instance.routeDetailRepository = routeDetailRepository;
  }

  /**
   * A new injected field needs a setter of this same shape, a provider field, a parameter in both
   * the constructor and create, and a line in injectMembers.
   */
  public static void injectBusTypeRepository(BusRadarFragment instance,
      BusTypeRepository busTypeRepository) {
    instance.busTypeRepository = busTypeRepository;
  }
}
