/*
 * Sets the five injected fields of the map detail fragment from Dagger providers. create() builds
 * the injector from the providers. injectMembers() asks each provider for an instance and assigns
 * it through one static setter per field, in the order presenter, error presenter, map extension,
 * ride settings, route detail. The static setters write the package-private fields directly, which
 * works only because the injector sits in the fragment's package.
 */
package de.belsanex.busguide.routeselection;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.routeselection.detail.WalkwayMapPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the map detail's presenters, map extension, ride settings and route detail from their providers.
 */
public final class IntermediateStationMapDetailFragment_MembersInjector implements MembersInjector<IntermediateStationMapDetailFragment> {
  /**
   * Providers are kept rather than instances; each injectMembers() call asks them again, and
   * whether that yields a new object depends on the provider's scope.
   */
  private final Provider<WalkwayMapPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<RouteDetailRepository> detailRepositoryProvider;

  /**
   * Takes the providers in field order; create() passes them through unchanged.
   */
  public IntermediateStationMapDetailFragment_MembersInjector(Provider<WalkwayMapPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<MapViewExtension> mapViewExtensionProvider, Provider<RideSettingController> rideSettingControllerProvider, Provider<RouteDetailRepository> detailRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
  }

  public static MembersInjector<IntermediateStationMapDetailFragment> create(Provider<WalkwayMapPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<MapViewExtension> mapViewExtensionProvider, Provider<RideSettingController> rideSettingControllerProvider, Provider<RouteDetailRepository> detailRepositoryProvider) {
    return new IntermediateStationMapDetailFragment_MembersInjector(presenterProvider, errorPresenterProvider, mapViewExtensionProvider, rideSettingControllerProvider, detailRepositoryProvider);
  }

  /**
   * Every field is set on each call, replacing any value assigned before.
   */
  @Override
  public void injectMembers(IntermediateStationMapDetailFragment instance) {
    // Each get() runs in turn, so if one provider throws, the fields after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
    injectRideSettingController(instance, rideSettingControllerProvider.get());
    injectDetailRepository(instance, detailRepositoryProvider.get());
  }

  /**
   * Static setters can be called without an injector instance to set a single field.
   */
  public static void injectPresenter(IntermediateStationMapDetailFragment instance, WalkwayMapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(IntermediateStationMapDetailFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectMapViewExtension(IntermediateStationMapDetailFragment instance, MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }

  public static void injectRideSettingController(IntermediateStationMapDetailFragment instance, RideSettingController rideSettingController) {
    instance.rideSettingController = rideSettingController;
  }

  public static void injectDetailRepository(IntermediateStationMapDetailFragment instance, RouteDetailRepository detailRepository) {
    instance.detailRepository = detailRepository;
  }
}
