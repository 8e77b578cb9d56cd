/*
 * Fills the five injectable fields of MapViewPagerFragment from providers. injectMembers takes one
 * value from each provider, in the order map presenter, rating presenter, map view extension,
 * fabric presenter, navigation repository, and stores it through the matching static setter. The
 * setters assign package-private fields directly, so this class must sit in the fragment's
 * package. Each setter can also be called alone to set a single field. Nothing is cached: each
 * injectMembers call asks every provider again.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.rater.RatingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewPagerFragment_MembersInjector implements MembersInjector<MapViewPagerFragment> {
  /**
   * Held for the lifetime of the injector and read anew on each injection.
   */
  private final Provider<RouteMapPresenter> mapPresenterProvider;

  private final Provider<RatingPresenter> ratingPresenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  public MapViewPagerFragment_MembersInjector(Provider<RouteMapPresenter> mapPresenterProvider,
      Provider<RatingPresenter> ratingPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider, Provider<FabricPresenter> fabricProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    this.mapPresenterProvider = mapPresenterProvider;
    this.ratingPresenterProvider = ratingPresenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
    this.fabricProvider = fabricProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MapViewPagerFragment> create(
      Provider<RouteMapPresenter> mapPresenterProvider,
      Provider<RatingPresenter> ratingPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new MapViewPagerFragment_MembersInjector(mapPresenterProvider, ratingPresenterProvider, mapViewExtensionProvider, fabricProvider, navigationRepositoryProvider);
  }

  /**
   * Each provider's get runs once per call; if a provider throws, the fields set before it keep
   * their new values and those after it stay unset.
   */
  @Override
  public void injectMembers(MapViewPagerFragment instance) {
    injectMapPresenter(instance, mapPresenterProvider.get());
    injectRatingPresenter(instance, ratingPresenterProvider.get());
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
    injectFabric(instance, fabricProvider.get());
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
  }

  /**
   * Overwrites any earlier value without checks, null included.
   */
  public static void injectMapPresenter(MapViewPagerFragment instance, RouteMapPresenter mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }

  public static void injectRatingPresenter(MapViewPagerFragment instance, RatingPresenter ratingPresenter) {
    instance.ratingPresenter = ratingPresenter;
  }

  public static void injectMapViewExtension(MapViewPagerFragment instance, MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }

  public static void injectFabric(MapViewPagerFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectNavigationRepository(MapViewPagerFragment instance, NavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }
}
