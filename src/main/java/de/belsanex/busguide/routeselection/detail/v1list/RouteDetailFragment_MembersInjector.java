/*
 * Fills the seven @Inject fields of RouteDetailFragment from providers given to the constructor or
 * to create. Each injectMembers call asks every provider for a value at that moment and assigns it
 * through a static setter. The one exception is the ticket options, which are wrapped in a
 * DoubleCheck lazy. That lazy asks its provider only on the first get() and then returns the same
 * object. The setters write the fields directly, so they only compile while those fields stay
 * non-private and in this package.
 */
package de.belsanex.busguide.routeselection.detail.v1list;

import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;

import dagger.internal.DoubleCheck;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.Lazy;

public final class RouteDetailFragment_MembersInjector implements MembersInjector<RouteDetailFragment> {
    /**
     * One provider per injected field, in the same order as the constructor parameters.
     */
    private final Provider<TicketOptionsState> tagRepositoryProvider;
    private final Provider<RideSettingController> rideSettingControllerProvider;
    private final Provider<FabricPresenter> fabricProvider;
    private final Provider<NavigationRepository> navigationRepositoryProvider;
    private final Provider<RouteDetailRepository> detailRepositoryProvider;
    private final Provider<RouteRepository> routeRepositoryProvider;
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

    public RouteDetailFragment_MembersInjector(Provider<TicketOptionsState> tagRepositoryProvider, Provider<RideSettingController> rideSettingControllerProvider, Provider<FabricPresenter> fabricProvider, Provider<NavigationRepository> navigationRepositoryProvider, Provider<RouteDetailRepository> detailRepositoryProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        this.tagRepositoryProvider = tagRepositoryProvider;
        this.rideSettingControllerProvider = rideSettingControllerProvider;
        this.fabricProvider = fabricProvider;
        this.navigationRepositoryProvider = navigationRepositoryProvider;
        this.detailRepositoryProvider = detailRepositoryProvider;
        this.routeRepositoryProvider = routeRepositoryProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
    }

    /**
     * Same as calling the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<RouteDetailFragment> create(Provider<TicketOptionsState> tagRepositoryProvider, Provider<RideSettingController> rideSettingControllerProvider, Provider<FabricPresenter> fabricProvider, Provider<NavigationRepository> navigationRepositoryProvider, Provider<RouteDetailRepository> detailRepositoryProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        return new RouteDetailFragment_MembersInjector(tagRepositoryProvider, rideSettingControllerProvider, fabricProvider, navigationRepositoryProvider, detailRepositoryProvider, routeRepositoryProvider, htmlViewRepositoryProvider);
    }

    @Override
    public void injectMembers(RouteDetailFragment instance) {
        // The lazy is built anew per injection, so each fragment instance resolves and caches its
        // own ticket options at its first get().
        injectTagRepository(instance, DoubleCheck.lazy(tagRepositoryProvider));
        // The remaining fields are resolved immediately, so their providers must be able to supply
        // values at the point of injection in onCreateView.
        injectRideSettingController(instance, rideSettingControllerProvider.get());
        injectFabric(instance, fabricProvider.get());
        injectNavigationRepository(instance, navigationRepositoryProvider.get());
        injectDetailRepository(instance, detailRepositoryProvider.get());
        injectRouteRepository(instance, routeRepositoryProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
    }

    /**
     * Each setter takes the fragment and a value and can be called without an injector instance,
     * assigning exactly one field.
     */
    public static void injectTagRepository(RouteDetailFragment instance, Lazy<TicketOptionsState> tagRepository) {
        instance.tagRepository = tagRepository;
    }

    public static void injectRideSettingController(RouteDetailFragment instance, RideSettingController rideSettingController) {
        instance.rideSettingController = rideSettingController;
    }

    public static void injectFabric(RouteDetailFragment instance, FabricPresenter fabric) {
        instance.fabric = fabric;
    }

    public static void injectNavigationRepository(RouteDetailFragment instance, NavigationRepository navigationRepository) {
        instance.navigationRepository = navigationRepository;
    }

    public static void injectDetailRepository(RouteDetailFragment instance, RouteDetailRepository detailRepository) {
        instance.detailRepository = detailRepository;
    }

    public static void injectRouteRepository(RouteDetailFragment instance, RouteRepository routeRepository) {
        instance.routeRepository = routeRepository;
    }

    public static void injectHtmlViewRepository(RouteDetailFragment instance, HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }
}
