/*
 * Supplies a WalkwayMapFragment's dependencies through Dagger. It holds one provider each for the
 * presenter, the error presenter and the map extension, and injectMembers asks each provider for a
 * value at injection time and writes it into the fragment's package-private field. The static
 * inject methods each set one field and can also be used on their own.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.map.maplayer.MapViewExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkwayMapFragment_MembersInjector implements MembersInjector<WalkwayMapFragment> {

  private final Provider<WalkwayMapPresenter> walkwayMapPresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  public WalkwayMapFragment_MembersInjector(
      Provider<WalkwayMapPresenter> walkwayMapPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    this.walkwayMapPresenterProvider = walkwayMapPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
  }

  /**
   * Factory that takes the same arguments as the constructor and leaves the providers unevaluated
   * until injectMembers runs.
   */
  public static MembersInjector<WalkwayMapFragment> create(
      Provider<WalkwayMapPresenter> walkwayMapPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    return new WalkwayMapFragment_MembersInjector(
        walkwayMapPresenterProvider, errorPresenterProvider, mapViewExtensionProvider);
  }

  @Override
  public void injectMembers(WalkwayMapFragment instance) {
    // Fields are set in this order; whether a provider returns a new or a shared instance depends
    // on how its binding is scoped.
    injectWalkwayMapPresenter(instance, walkwayMapPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
  }

  public static void injectWalkwayMapPresenter(WalkwayMapFragment instance,
      WalkwayMapPresenter walkwayMapPresenter) {
    instance.walkwayMapPresenter = walkwayMapPresenter;
  }

  public static void injectErrorPresenter(WalkwayMapFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectMapViewExtension(WalkwayMapFragment instance,
      MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }
}
