/*
 * Fills the dependency fields of a RouteFragment from eleven providers. The providers are only
 * stored when this injector is built through the constructor or create. Each injectMembers call
 * then asks every provider for a value and passes it to the matching static inject method, which
 * writes one field of the fragment. The ticket options are the one exception: they are wrapped in
 * a Dagger Lazy, so that provider is not asked until the fragment first calls get on it. The
 * static inject methods can also be called on their own to set a single field.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.core.controller.BusNotificationController;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.utils.TtsPreferences;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  /**
   * Every provider field is final and assigned once in the constructor, so one injector instance
   * can be reused to inject any number of fragments.
   */
  private final Provider<BusNotificationController> busNotificationControllerProvider;

  /**
   * Supplies the TicketOptionsState that injectMembers wraps in a Lazy instead of resolving it
   * right away.
   */
  private final Provider<TicketOptionsState> tagRepositoryProvider;

  private final Provider<BusServicePresenter> busServicePresenterProvider;

  private final Provider<DefaultBusErrorPresenter> busErrorPresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<WalkwayNavigationPresenter> walkwayNavigationPresenterProvider;

  private final Provider<TtsPreferences> ttsPreferencesProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<RouteDetailRepository> detailRepositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public RouteFragment_MembersInjector(
      Provider<BusNotificationController> busNotificationControllerProvider,
      Provider<TicketOptionsState> tagRepositoryProvider,
      Provider<BusServicePresenter> busServicePresenterProvider,
      Provider<DefaultBusErrorPresenter> busErrorPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<WalkwayNavigationPresenter> walkwayNavigationPresenterProvider,
      Provider<TtsPreferences> ttsPreferencesProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.busNotificationControllerProvider = busNotificationControllerProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.busServicePresenterProvider = busServicePresenterProvider;
    this.busErrorPresenterProvider = busErrorPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.walkwayNavigationPresenterProvider = walkwayNavigationPresenterProvider;
    this.ttsPreferencesProvider = ttsPreferencesProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  /**
   * Static factory with exactly the constructor's parameters; the argument order must match
   * because several providers share the same generic shape.
   */
  public static MembersInjector<RouteFragment> create(
      Provider<BusNotificationController> busNotificationControllerProvider,
      Provider<TicketOptionsState> tagRepositoryProvider,
      Provider<BusServicePresenter> busServicePresenterProvider,
      Provider<DefaultBusErrorPresenter> busErrorPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<WalkwayNavigationPresenter> walkwayNavigationPresenterProvider,
      Provider<TtsPreferences> ttsPreferencesProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new RouteFragment_MembersInjector(
        busNotificationControllerProvider,
        tagRepositoryProvider,
        busServicePresenterProvider,
        busErrorPresenterProvider,
        errorPresenterProvider,
        walkwayNavigationPresenterProvider,
        ttsPreferencesProvider,
        rideSettingControllerProvider,
        navigationRepositoryProvider,
        detailRepositoryProvider,
        htmlViewRepositoryProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    // Fields are assigned in declaration order, so if a provider throws, the earlier fields are
    // already set and the later ones stay untouched.
    injectBusNotificationController(instance, busNotificationControllerProvider.get());
    // DoubleCheck.lazy resolves the provider on the first get and returns that same instance on
    // every later get, with thread-safe double-checked locking, even when the provider itself is
    // unscoped.
    injectTagRepository(instance, DoubleCheck.lazy(tagRepositoryProvider));
    injectBusServicePresenter(instance, busServicePresenterProvider.get());
    injectBusErrorPresenter(instance, busErrorPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectWalkwayNavigationPresenter(instance, walkwayNavigationPresenterProvider.get());
    injectTtsPreferences(instance, ttsPreferencesProvider.get());
    injectRideSettingController(instance, rideSettingControllerProvider.get());
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
    injectDetailRepository(instance, detailRepositoryProvider.get());
    injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
  }

  /**
   * Each static inject method writes the fragment's field directly, so those fields must be
   * visible from this package; a null argument is stored as is, with no check.
   */
  public static void injectBusNotificationController(
      RouteFragment instance, BusNotificationController busNotificationController) {
    instance.busNotificationController = busNotificationController;
  }

  /**
   * The fragment receives the Lazy wrapper rather than the value and must call get itself when it
   * needs the ticket options.
   */
  public static void injectTagRepository(
      RouteFragment instance, Lazy<TicketOptionsState> tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectBusServicePresenter(
      RouteFragment instance, BusServicePresenter busServicePresenter) {
    instance.busServicePresenter = busServicePresenter;
  }

  public static void injectBusErrorPresenter(
      RouteFragment instance, DefaultBusErrorPresenter busErrorPresenter) {
    instance.busErrorPresenter = busErrorPresenter;
  }

  public static void injectErrorPresenter(
      RouteFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectWalkwayNavigationPresenter(
      RouteFragment instance, WalkwayNavigationPresenter walkwayNavigationPresenter) {
    instance.walkwayNavigationPresenter = walkwayNavigationPresenter;
  }

  public static void injectTtsPreferences(
      RouteFragment instance, TtsPreferences ttsPreferences) {
    instance.ttsPreferences = ttsPreferences;
  }

  public static void injectRideSettingController(
      RouteFragment instance, RideSettingController rideSettingController) {
    instance.rideSettingController = rideSettingController;
  }

  public static void injectNavigationRepository(
      RouteFragment instance, NavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }

  public static void injectDetailRepository(
      RouteFragment instance, RouteDetailRepository detailRepository) {
    instance.detailRepository = detailRepository;
  }

  public static void injectHtmlViewRepository(
      RouteFragment instance, HtmlViewRepository htmlViewRepository) {
    instance.htmlViewRepository = htmlViewRepository;
  }
}
