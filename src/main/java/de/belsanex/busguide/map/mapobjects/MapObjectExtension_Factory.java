/*
 * Dagger factory that creates MapObjectExtension instances from a MarkerRenderer provider. get()
 * builds a new extension on every call and takes the renderer from the provider at that moment.
 * The static helpers build either from a provider or from a ready renderer.
 */
package de.belsanex.busguide.map.mapobjects;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapObjectExtension_Factory implements Factory<MapObjectExtension> {
  private final Provider<MarkerRenderer> markerRendererProvider;

  public MapObjectExtension_Factory(Provider<MarkerRenderer> markerRendererProvider) {
    this.markerRendererProvider = markerRendererProvider;
  }

  @Override
  public MapObjectExtension get() {
    return provideInstance(markerRendererProvider);
  }

  public static MapObjectExtension_Factory create(Provider<MarkerRenderer> markerRendererProvider) {
    return new MapObjectExtension_Factory(markerRendererProvider);
  }

  public static MapObjectExtension newMapObjectExtension(MarkerRenderer markerRenderer) {
    return new MapObjectExtension(markerRenderer);
  }

  /**
   * The factory caches nothing, so any sharing of instances must come from the provider.
   */
  public static MapObjectExtension provideInstance(Provider<MarkerRenderer> markerRendererProvider) {
    return new MapObjectExtension(markerRendererProvider.get());
  }
}
