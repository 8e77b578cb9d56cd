/*
 * Dagger members injector for the map fragment. It holds one Provider for the presenter and one
 * for the MapViewExtension. injectMembers takes a value from each and writes it to the fragment's
 * package-visible fields through static helpers. The fragment triggers injection in onViewCreated,
 * so both fields are null before then.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.routeselection.detail.v2map.PartialRoutePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntermediateStationMapFragment_MembersInjector implements MembersInjector<IntermediateStationMapFragment> {
    private final Provider<PartialRoutePresenter> mapPresenterProvider;
    private final Provider<MapViewExtension> mapViewExtensionProvider;

    public IntermediateStationMapFragment_MembersInjector(Provider<PartialRoutePresenter> mapPresenterProvider,
            Provider<MapViewExtension> mapViewExtensionProvider) {
        this.mapPresenterProvider = mapPresenterProvider;
        this.mapViewExtensionProvider = mapViewExtensionProvider;
    }

    public static MembersInjector<IntermediateStationMapFragment> create(Provider<PartialRoutePresenter> mapPresenterProvider,
            Provider<MapViewExtension> mapViewExtensionProvider) {
        return new IntermediateStationMapFragment_MembersInjector(mapPresenterProvider, mapViewExtensionProvider);
    }

    @Override
    public void injectMembers(IntermediateStationMapFragment instance) {
        // The presenter is assigned before the extension, and each provider is asked for a value
        // once per injection.
        injectMapPresenter(instance, mapPresenterProvider.get());
        injectMapViewExtension(instance, mapViewExtensionProvider.get());
    }

    /**
     * The static helpers let a component assign an instance it already holds without going through
     * a Provider.
     */
    public static void injectMapPresenter(IntermediateStationMapFragment instance, PartialRoutePresenter mapPresenter) {
        instance.mapPresenter = mapPresenter;
    }

    public static void injectMapViewExtension(IntermediateStationMapFragment instance,
            MapViewExtension mapViewExtension) {
        instance.mapViewExtension = mapViewExtension;
    }
}
