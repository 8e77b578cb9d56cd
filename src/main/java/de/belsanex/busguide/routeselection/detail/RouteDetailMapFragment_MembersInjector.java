/*
 * Dagger members injector for RouteDetailMapFragment. It holds one provider for the presenter and
 * one for the map extension, and assigns the value of each provider's get() to the fragment's
 * package-visible fields. injectMembers sets the presenter first, then the extension. The static
 * inject methods let a component set a single field without an injector instance.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.routeselection.detail.v2map.PartialDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Silences the inspection that suggests narrower access for these public members.
 */
@SuppressWarnings("WeakerAccess")
public final class RouteDetailMapFragment_MembersInjector implements MembersInjector<RouteDetailMapFragment> {

  private final Provider<PartialDetailPresenter> presenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  public RouteDetailMapFragment_MembersInjector(Provider<PartialDetailPresenter> presenterProvider, Provider<MapViewExtension> mapViewExtensionProvider) {
    this.presenterProvider = presenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
  }

  public static MembersInjector<RouteDetailMapFragment> create(Provider<PartialDetailPresenter> presenterProvider, Provider<MapViewExtension> mapViewExtensionProvider) {
    return new RouteDetailMapFragment_MembersInjector(presenterProvider, mapViewExtensionProvider);
  }

  @Override
  public void injectMembers(RouteDetailMapFragment instance) {
    // Each call to injectMembers asks both providers again for their values.
    injectPresenter(instance, presenterProvider.get());
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
  }

  public static void injectPresenter(RouteDetailMapFragment instance, PartialDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMapViewExtension(RouteDetailMapFragment instance, MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }
}
