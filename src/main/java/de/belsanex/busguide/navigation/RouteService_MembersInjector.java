/*
 * Fills the dependency fields of a RouteService instance from ten providers stored at
 * construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers once the service object exists. injectMembers asks each provider for a value and
 * passes it to the matching static setter, which assigns the field on the instance directly. The
 * static setters can also be called on their own to set a single field. Only the mock location
 * dependency is handed over as a Lazy instead of a resolved object.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.controller.BusNotificationController;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.utils.TtsPreferences;

import app.location.data.LocationRepository;

import dagger.Lazy;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RouteService_MembersInjector implements MembersInjector<RouteService> {
  /**
   * Supplies the BusRepository that ends up in RouteService.repository. Field names here do not
   * always match the type, so match providers by their position in the constructor and in create.
   */
  private final Provider<BusRepository> repositoryProvider;

  private final Provider<TtsPreferences> ttsPreferencesProvider;

  private final Provider<MatchRouteRepository> matchRouteRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BusNotificationController> busNotificationControllerProvider;

  /**
   * Unlike the other providers, this one is not asked for a value during injectMembers; it is
   * wrapped so the service resolves it on first use.
   */
  private final Provider<MockLocationProvider> mockLocationProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<RouteController> routeControllerProvider;

  private final Provider<WalkwayController> walkwayControllerProvider;

  /**
   * Only stores the providers without calling any of them, so no dependency is built until
   * injectMembers runs.
   */
  public RouteService_MembersInjector(Provider<BusRepository> repositoryProvider,
      Provider<TtsPreferences> ttsPreferencesProvider,
      Provider<MatchRouteRepository> matchRouteRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BusNotificationController> busNotificationControllerProvider,
      Provider<MockLocationProvider> mockLocationProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<RouteController> routeControllerProvider,
      Provider<WalkwayController> walkwayControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ttsPreferencesProvider = ttsPreferencesProvider;
    this.matchRouteRepositoryProvider = matchRouteRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.busNotificationControllerProvider = busNotificationControllerProvider;
    this.mockLocationProvider = mockLocationProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routeControllerProvider = routeControllerProvider;
    this.walkwayControllerProvider = walkwayControllerProvider;
  }

  @Override
  public void injectMembers(RouteService instance) {
    injectRepository(instance, repositoryProvider.get());
    injectTtsPreferences(instance, ttsPreferencesProvider.get());
    injectMatchRouteRepository(instance, matchRouteRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectBusNotificationController(instance, busNotificationControllerProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get() and returns
    // that same object afterwards. The MockLocationProvider is therefore built only if the service
    // asks for it.
    injectMockLocationProvider(instance, DoubleCheck.lazy(mockLocationProvider));
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
    injectRouteRepository(instance, routeRepositoryProvider.get());
    injectRouteController(instance, routeControllerProvider.get());
    injectWalkwayController(instance, walkwayControllerProvider.get());
  }

  /**
   * Static equivalent of the constructor; the returned injector holds the same ten providers in
   * the same order.
   */
  public static MembersInjector<RouteService> create(
      Provider<BusRepository> repositoryProvider,
      Provider<TtsPreferences> ttsPreferencesProvider,
      Provider<MatchRouteRepository> matchRouteRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BusNotificationController> busNotificationControllerProvider,
      Provider<MockLocationProvider> mockLocationProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<RouteController> routeControllerProvider,
      Provider<WalkwayController> walkwayControllerProvider) {
    return new RouteService_MembersInjector(repositoryProvider, ttsPreferencesProvider, matchRouteRepositoryProvider, locationRepositoryProvider, busNotificationControllerProvider, mockLocationProvider, navigationRepositoryProvider, routeRepositoryProvider, routeControllerProvider, walkwayControllerProvider);
  }

  /**
   * Assigns the field directly, so RouteService.repository must be non-private and visible from
   * this package. The same rule holds for every setter below.
   */
  public static void injectRepository(RouteService instance, BusRepository repository) {
    instance.repository = repository;
  }

  public static void injectTtsPreferences(RouteService instance, TtsPreferences ttsPreferences) {
    instance.ttsPreferences = ttsPreferences;
  }

  public static void injectMatchRouteRepository(RouteService instance,
      MatchRouteRepository matchRouteRepository) {
    instance.matchRouteRepository = matchRouteRepository;
  }

  public static void injectLocationRepository(RouteService instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectBusNotificationController(RouteService instance,
      BusNotificationController busNotificationController) {
    instance.busNotificationController = busNotificationController;
  }

  /**
   * Stores the Lazy itself; the MockLocationProvider inside is created only when RouteService
   * calls get() on it.
   */
  public static void injectMockLocationProvider(RouteService instance,
      Lazy<MockLocationProvider> mockLocationProvider) {
    instance.mockLocationProvider = mockLocationProvider;
  }

  public static void injectNavigationRepository(RouteService instance,
      NavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }

  public static void injectRouteRepository(RouteService instance,
      RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }

  public static void injectRouteController(RouteService instance,
      RouteController routeController) {
    instance.routeController = routeController;
  }

  public static void injectWalkwayController(RouteService instance,
      WalkwayController walkwayController) {
    instance.walkwayController = walkwayController;
  }
}
