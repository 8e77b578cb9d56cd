/*
 * Fills the dependency fields of a MapFragment from a fixed set of Providers passed in at
 * construction. injectMembers asks each provider for a value once per call and assigns it straight
 * to the matching field, in declaration order; the two bike box presenters are wrapped in
 * DoubleCheck.lazy instead, so they are not obtained during injection. Each static inject method
 * sets a single field and can be called alone. The fields are written directly, so MapFragment
 * must keep them visible to this package, and a provider that returns null leaves its field null
 * since nothing is checked.
 */
package de.belsanex.busguide.map;

import de.belsanex.busguide.bikebox.BikeBoxDashboardPresenter;
import de.belsanex.busguide.bikebox.BikeBoxPresenter;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectController;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import app.location.data.LocationRepository;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * Providers are held, not values, so each injectMembers call fetches afresh; whether that yields
   * a new object or a shared one depends on how each provider is bound.
   */
  private final Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider;

  private final Provider<LiveVehicleRepository> liveVehicleRepositoryProvider;

  private final Provider<MapFilterRepository> mapFilterRepositoryProvider;

  private final Provider<MapObjectController> mapObjectControllerProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<TripPresenter> tripPresenterProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MarkerImageLoader> markerImageLoaderProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<MarkerRenderer> markerRendererProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  private final Provider<MapObjectExtension> mapObjectExtensionProvider;

  private final Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider;

  /**
   * Used only through DoubleCheck.lazy; get is never called on it during injection.
   */
  private final Provider<BikeBoxPresenter> bikeBoxPresenterProvider;

  private final Provider<BikeBoxDashboardPresenter> bikeBoxDashboardPresenterProvider;

  /**
   * Stores each provider unchanged; nothing is fetched here, so building the injector creates none
   * of the fragment's dependencies.
   */
  public MapFragment_MembersInjector(
      Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider,
      Provider<LiveVehicleRepository> liveVehicleRepositoryProvider,
      Provider<MapFilterRepository> mapFilterRepositoryProvider,
      Provider<MapObjectController> mapObjectControllerProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MarkerImageLoader> markerImageLoaderProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<MarkerRenderer> markerRendererProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider,
      Provider<MapObjectExtension> mapObjectExtensionProvider,
      Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider,
      Provider<BikeBoxPresenter> bikeBoxPresenterProvider,
      Provider<BikeBoxDashboardPresenter> bikeBoxDashboardPresenterProvider) {
    this.liveVehicleViewExtensionProvider = liveVehicleViewExtensionProvider;
    this.liveVehicleRepositoryProvider = liveVehicleRepositoryProvider;
    this.mapFilterRepositoryProvider = mapFilterRepositoryProvider;
    this.mapObjectControllerProvider = mapObjectControllerProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.mrrUserSessionRepositoryProvider = mrrUserSessionRepositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.tripPresenterProvider = tripPresenterProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.markerImageLoaderProvider = markerImageLoaderProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.fabricProvider = fabricProvider;
    this.markerRendererProvider = markerRendererProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
    this.mapObjectExtensionProvider = mapObjectExtensionProvider;
    this.mapObjectInfoWindowAdapterProvider = mapObjectInfoWindowAdapterProvider;
    this.bikeBoxPresenterProvider = bikeBoxPresenterProvider;
    this.bikeBoxDashboardPresenterProvider = bikeBoxDashboardPresenterProvider;
  }

  /**
   * Passes the same twenty-one providers, in the same order, to the constructor and returns the
   * injector typed as MembersInjector<MapFragment>.
   */
  public static MembersInjector<MapFragment> create(
      Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider,
      Provider<LiveVehicleRepository> liveVehicleRepositoryProvider,
      Provider<MapFilterRepository> mapFilterRepositoryProvider,
      Provider<MapObjectController> mapObjectControllerProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MarkerImageLoader> markerImageLoaderProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<MarkerRenderer> markerRendererProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider,
      Provider<MapObjectExtension> mapObjectExtensionProvider,
      Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider,
      Provider<BikeBoxPresenter> bikeBoxPresenterProvider,
      Provider<BikeBoxDashboardPresenter> bikeBoxDashboardPresenterProvider) {
    // Each argument is a differently typed Provider, so a swapped pair would fail to compile
    // rather than inject the wrong object.
    return new MapFragment_MembersInjector(liveVehicleViewExtensionProvider, liveVehicleRepositoryProvider, mapFilterRepositoryProvider, mapObjectControllerProvider, availabilityRepositoryProvider, mrrUserSessionRepositoryProvider, htmlViewRepositoryProvider, preferencesRepositoryProvider, filterRepositoryProvider, tripPresenterProvider, locationRepositoryProvider, markerImageLoaderProvider, configRepositoryProvider, fabricProvider, markerRendererProvider, errorPresenterProvider, mapViewExtensionProvider, mapObjectExtensionProvider, mapObjectInfoWindowAdapterProvider, bikeBoxPresenterProvider, bikeBoxDashboardPresenterProvider);
  }

  /**
   * Overwrites every field, so calling it twice on one fragment replaces the earlier objects; a
   * provider that throws stops injection there, leaving fields earlier in the order set and later
   * ones untouched.
   */
  @Override
  public void injectMembers(MapFragment instance) {
    // get is called right before each assignment, so providers are asked in this order and any
    // object they build is created during this call.
    injectLiveVehicleViewExtension(instance, liveVehicleViewExtensionProvider.get());
    injectLiveVehicleRepository(instance, liveVehicleRepositoryProvider.get());
    injectMapFilterRepository(instance, mapFilterRepositoryProvider.get());
    injectMapObjectController(instance, mapObjectControllerProvider.get());
    injectAvailabilityRepository(instance, availabilityRepositoryProvider.get());
    injectMrrUserSessionRepository(instance, mrrUserSessionRepositoryProvider.get());
    injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectFilterRepository(instance, filterRepositoryProvider.get());
    injectTripPresenter(instance, tripPresenterProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectMarkerImageLoader(instance, markerImageLoaderProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectFabric(instance, fabricProvider.get());
    injectMarkerRenderer(instance, markerRendererProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
    injectMapObjectExtension(instance, mapObjectExtensionProvider.get());
    injectMapObjectInfoWindowAdapter(instance, mapObjectInfoWindowAdapterProvider.get());
    // DoubleCheck.lazy defers the provider call to the first Lazy.get() and caches that result, so
    // later get() calls return the same presenter; the fragment must call get() to use it.
    injectBikeBoxPresenter(instance, DoubleCheck.lazy(bikeBoxPresenterProvider));
    // Wrapped separately, so the dashboard presenter is built on its own first get(),
    // independently of the other lazy presenter.
    injectBikeBoxDashboardPresenter(instance, DoubleCheck.lazy(bikeBoxDashboardPresenterProvider));
  }

  /**
   * Each static inject method below is a plain field store with no null check or side effect, and
   * can set one field without running the whole injection.
   */
  public static void injectLiveVehicleViewExtension(MapFragment instance,
      LiveVehicleViewExtension liveVehicleViewExtension) {
    instance.liveVehicleViewExtension = liveVehicleViewExtension;
  }

  public static void injectLiveVehicleRepository(MapFragment instance,
      LiveVehicleRepository liveVehicleRepository) {
    instance.liveVehicleRepository = liveVehicleRepository;
  }

  public static void injectMapFilterRepository(MapFragment instance,
      MapFilterRepository mapFilterRepository) {
    instance.mapFilterRepository = mapFilterRepository;
  }

  public static void injectMapObjectController(MapFragment instance,
      MapObjectController mapObjectController) {
    instance.mapObjectController = mapObjectController;
  }

  public static void injectAvailabilityRepository(MapFragment instance,
      AvailabilityRepository availabilityRepository) {
    instance.availabilityRepository = availabilityRepository;
  }

  public static void injectMrrUserSessionRepository(MapFragment instance,
      MrrUserSessionRepository mrrUserSessionRepository) {
    instance.mrrUserSessionRepository = mrrUserSessionRepository;
  }

  public static void injectHtmlViewRepository(MapFragment instance,
      HtmlViewRepository htmlViewRepository) {
    instance.htmlViewRepository = htmlViewRepository;
  }

  public static void injectPreferencesRepository(MapFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectFilterRepository(MapFragment instance, FilterRepository filterRepository) {
    instance.filterRepository = filterRepository;
  }

  public static void injectTripPresenter(MapFragment instance, TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }

  public static void injectLocationRepository(MapFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectMarkerImageLoader(MapFragment instance,
      MarkerImageLoader markerImageLoader) {
    instance.markerImageLoader = markerImageLoader;
  }

  public static void injectConfigRepository(MapFragment instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectFabric(MapFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectMarkerRenderer(MapFragment instance, MarkerRenderer markerRenderer) {
    instance.markerRenderer = markerRenderer;
  }

  public static void injectErrorPresenter(MapFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectMapViewExtension(MapFragment instance, MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }

  public static void injectMapObjectExtension(MapFragment instance,
      MapObjectExtension mapObjectExtension) {
    instance.mapObjectExtension = mapObjectExtension;
  }

  public static void injectMapObjectInfoWindowAdapter(MapFragment instance,
      MapObjectInfoWindowAdapter mapObjectInfoWindowAdapter) {
    instance.mapObjectInfoWindowAdapter = mapObjectInfoWindowAdapter;
  }

  /**
   * Takes a Lazy rather than a presenter, so whoever calls get() on the field decides when the
   * presenter is built.
   */
  public static void injectBikeBoxPresenter(MapFragment instance,
      Lazy<BikeBoxPresenter> bikeBoxPresenter) {
    instance.bikeBoxPresenter = bikeBoxPresenter;
  }

  public static void injectBikeBoxDashboardPresenter(MapFragment instance,
      Lazy<BikeBoxDashboardPresenter> bikeBoxDashboardPresenter) {
    instance.bikeBoxDashboardPresenter = bikeBoxDashboardPresenter;
  }
}
