/*
 * Fills the fragment's presenter and imageLoader fields from two providers. injectMembers takes
 * one value from each provider per call and passes it to the static setters. Those setters can
 * also assign already-resolved values directly.
 */
package de.belsanex.busguide.map.vehiclefilter;

import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFilterFragment_MembersInjector implements MembersInjector<MapFilterFragment> {
  private final Provider<MapFilterPresenter> presenterProvider;

  private final Provider<MarkerImageLoader> imageLoaderProvider;

  public MapFilterFragment_MembersInjector(
      Provider<MapFilterPresenter> presenterProvider,
      Provider<MarkerImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MapFilterFragment> create(
      Provider<MapFilterPresenter> presenterProvider,
      Provider<MarkerImageLoader> imageLoaderProvider) {
    return new MapFilterFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MapFilterFragment instance) {
    // Each provider's get is called exactly once per injection, presenter first and then image
    // loader.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the package-visible field directly and skips any provider.
   */
  public static void injectPresenter(
      MapFilterFragment instance, MapFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(
      MapFilterFragment instance, MarkerImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
