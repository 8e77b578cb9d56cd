/*
 * Dagger factory that creates a MapObjectInfoWindowAdapter from five providers: view, resources,
 * availability repository, marker image loader and map object extension. Each call to get() goes
 * through provideInstance, which calls get() on every provider in constructor order and returns a
 * new adapter. The factory holds no instance of its own, so any reuse depends on the providers'
 * scoping. create wraps the providers, and newMapObjectInfoWindowAdapter builds directly from
 * ready instances.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.res.Resources;
import android.view.View;

import de.belsanex.busguide.map.availability.AvailabilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapObjectInfoWindowAdapter_Factory implements Factory<MapObjectInfoWindowAdapter> {
  /**
   * Each adapter built registers its own attach-state listener on the view it receives.
   */
  private final Provider<View> viewProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<MarkerImageLoader> markerImageLoaderProvider;

  private final Provider<MapObjectExtension> mapObjectExtensionProvider;

  public MapObjectInfoWindowAdapter_Factory(Provider<View> viewProvider,
      Provider<Resources> resourcesProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<MarkerImageLoader> markerImageLoaderProvider,
      Provider<MapObjectExtension> mapObjectExtensionProvider) {
    this.viewProvider = viewProvider;
    this.resourcesProvider = resourcesProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.markerImageLoaderProvider = markerImageLoaderProvider;
    this.mapObjectExtensionProvider = mapObjectExtensionProvider;
  }

  @Override
  public MapObjectInfoWindowAdapter get() {
    // Every call goes back to the providers, so it yields a fresh adapter with empty logo and
    // availability caches.
    return provideInstance(viewProvider, resourcesProvider, availabilityRepositoryProvider, markerImageLoaderProvider, mapObjectExtensionProvider);
  }

  public static MapObjectInfoWindowAdapter_Factory create(Provider<View> viewProvider,
      Provider<Resources> resourcesProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<MarkerImageLoader> markerImageLoaderProvider,
      Provider<MapObjectExtension> mapObjectExtensionProvider) {
    return new MapObjectInfoWindowAdapter_Factory(viewProvider, resourcesProvider, availabilityRepositoryProvider, markerImageLoaderProvider, mapObjectExtensionProvider);
  }

  public static MapObjectInfoWindowAdapter newMapObjectInfoWindowAdapter(View view,
      Resources resources, AvailabilityRepository availabilityRepository,
      MarkerImageLoader markerImageLoader, MapObjectExtension mapObjectExtension) {
    return new MapObjectInfoWindowAdapter(view, resources, availabilityRepository, markerImageLoader, mapObjectExtension);
  }

  public static MapObjectInfoWindowAdapter provideInstance(Provider<View> viewProvider,
      Provider<Resources> resourcesProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<MarkerImageLoader> markerImageLoaderProvider,
      Provider<MapObjectExtension> mapObjectExtensionProvider) {
    // Arguments are fetched in the same order the adapter constructor takes them.
    return new MapObjectInfoWindowAdapter(viewProvider.get(), resourcesProvider.get(), availabilityRepositoryProvider.get(), markerImageLoaderProvider.get(), mapObjectExtensionProvider.get());
  }
}
