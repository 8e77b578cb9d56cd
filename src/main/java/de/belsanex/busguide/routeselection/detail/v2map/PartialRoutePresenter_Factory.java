/*
 * Builds PartialRoutePresenter objects from a draw helper provider and a route detail repository.
 * get() goes through provideInstance, which asks both providers for a value each time, so repeated
 * calls give separate presenters. create builds the factory around the providers, and
 * newPartialRoutePresenter skips the providers and takes the two values directly.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartialRoutePresenter_Factory implements Factory<PartialRoutePresenter> {
    private final Provider<DrawHelperProvider> drawHelperProvider;
    private final Provider<RouteDetailRepository> routeDetailRepositoryProvider;

    public PartialRoutePresenter_Factory(
            Provider<DrawHelperProvider> drawHelperProvider,
            Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
        this.drawHelperProvider = drawHelperProvider;
        this.routeDetailRepositoryProvider = routeDetailRepositoryProvider;
    }

    /**
     * Constructs a new presenter on every call unless the binding's scope adds caching.
     */
    @Override
    public PartialRoutePresenter get() {
        return provideInstance(drawHelperProvider, routeDetailRepositoryProvider);
    }

    public static PartialRoutePresenter provideInstance(
            Provider<DrawHelperProvider> drawHelperProvider,
            Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
        return new PartialRoutePresenter(
                drawHelperProvider.get(), routeDetailRepositoryProvider.get());
    }

    public static PartialRoutePresenter_Factory create(
            Provider<DrawHelperProvider> drawHelperProvider,
            Provider<RouteDetailRepository> routeDetailRepositoryProvider) {
        return new PartialRoutePresenter_Factory(drawHelperProvider, routeDetailRepositoryProvider);
    }

    /**
     * The caller must pass both values itself; no provider is consulted.
     */
    public static PartialRoutePresenter newPartialRoutePresenter(
            DrawHelperProvider drawHelperProvider, RouteDetailRepository routeDetailRepository) {
        return new PartialRoutePresenter(drawHelperProvider, routeDetailRepository);
    }
}
