/*
 * Fills the seven injected fields of RouteListFragment from Dagger providers. injectMembers asks
 * each provider for a value once per call, in a fixed order, and assigns it through a static
 * method per field. The constructor and create only store the providers. The static inject methods
 * can also set one field on their own, which is why they take the fragment as a parameter. They
 * write package-private fields, so this class must stay in the fragment's package.
 */
package de.belsanex.busguide.routeselection.list;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.list.vertical.RouteVerticalListAdapter;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteListFragment_MembersInjector implements MembersInjector<RouteListFragment> {
  /**
   * One provider per injected field. Each is queried on every injectMembers call, so whether
   * instances are shared is decided by the provider's scope, not by this class.
   */
  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<RouteListPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RouteVerticalListAdapter> verticalListAdapterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public RouteListFragment_MembersInjector(
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<RouteListPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RouteVerticalListAdapter> verticalListAdapterProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.verticalListAdapterProvider = verticalListAdapterProvider;
    this.fabricProvider = fabricProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<RouteListFragment> create(
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<RouteListPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RouteVerticalListAdapter> verticalListAdapterProvider,
      Provider<FabricPresenter> fabricProvider) {
    return new RouteListFragment_MembersInjector(
        rideSettingControllerProvider,
        presenterProvider,
        errorPresenterProvider,
        locationSettingPresenterProvider,
        preferencesRepositoryProvider,
        verticalListAdapterProvider,
        fabricProvider);
  }

  /**
   * Once this returns, presenter, adapters, preferences and the other injected fields hold
   * whatever the providers returned, including null if a provider yields null.
   */
  @Override
  public void injectMembers(RouteListFragment instance) {
    injectRideSettingController(instance, rideSettingControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectVerticalListAdapter(instance, verticalListAdapterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }

  /**
   * Writes straight to the package-private field with no null check; the same holds for every
   * inject method below.
   */
  public static void injectRideSettingController(
      RouteListFragment instance, RideSettingController rideSettingController) {
    instance.rideSettingController = rideSettingController;
  }

  public static void injectPresenter(RouteListFragment instance, RouteListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      RouteListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectLocationSettingPresenter(
      RouteListFragment instance, LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }

  public static void injectPreferencesRepository(
      RouteListFragment instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectVerticalListAdapter(
      RouteListFragment instance, RouteVerticalListAdapter verticalListAdapter) {
    instance.verticalListAdapter = verticalListAdapter;
  }

  public static void injectFabric(RouteListFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }
}
