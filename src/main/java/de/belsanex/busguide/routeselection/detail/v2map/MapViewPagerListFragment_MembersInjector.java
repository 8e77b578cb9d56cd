/*
 * Fills the five injected fields of MapViewPagerListFragment from providers held by this injector.
 * injectMembers asks each provider for a value at the time of injection. The exception is the
 * ticket options state, which is wrapped with DoubleCheck.lazy and is created on that Lazy's first
 * get(). The static inject methods each write one field by direct assignment, so those fields must
 * be non-private and in this package. injectMembers has to run before the fragment reads any of
 * these fields.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;

import javax.inject.Provider;

public final class MapViewPagerListFragment_MembersInjector
        implements MembersInjector<MapViewPagerListFragment> {
    /**
     * Kept as a provider rather than a value so each injectMembers call can build its own Lazy.
     */
    private final Provider<TicketOptionsState> tagRepositoryProvider;
    private final Provider<RideSettingController> rideSettingControllerProvider;
    private final Provider<RouteDetailRepository> detailRepositoryProvider;
    private final Provider<RouteMapPresenter> mapPresenterProvider;
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

    /**
     * Stores the providers only; nothing is requested from them until injectMembers runs.
     */
    public MapViewPagerListFragment_MembersInjector(
            Provider<TicketOptionsState> tagRepositoryProvider,
            Provider<RideSettingController> rideSettingControllerProvider,
            Provider<RouteDetailRepository> detailRepositoryProvider,
            Provider<RouteMapPresenter> mapPresenterProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        this.tagRepositoryProvider = tagRepositoryProvider;
        this.rideSettingControllerProvider = rideSettingControllerProvider;
        this.detailRepositoryProvider = detailRepositoryProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
    }

    /**
     * Static factory taking the same providers in the same order as the constructor.
     */
    public static MembersInjector<MapViewPagerListFragment> create(
            Provider<TicketOptionsState> tagRepositoryProvider,
            Provider<RideSettingController> rideSettingControllerProvider,
            Provider<RouteDetailRepository> detailRepositoryProvider,
            Provider<RouteMapPresenter> mapPresenterProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        return new MapViewPagerListFragment_MembersInjector(
                tagRepositoryProvider,
                rideSettingControllerProvider,
                detailRepositoryProvider,
                mapPresenterProvider,
                htmlViewRepositoryProvider
        );
    }

    /**
     * Each call takes a value from its provider, so whether the fragment gets a new or a shared
     * instance depends on the scope behind that provider.
     */
    @Override
    public void injectMembers(MapViewPagerListFragment instance) {
        // DoubleCheck.lazy defers the provider call to the first get() and returns the cached
        // result on later calls to the same Lazy.
        injectTagRepository(instance, DoubleCheck.lazy(tagRepositoryProvider));
        injectRideSettingController(instance, rideSettingControllerProvider.get());
        injectDetailRepository(instance, detailRepositoryProvider.get());
        injectMapPresenter(instance, mapPresenterProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
    }

    /**
     * Each static inject method assigns its value with no null check, so a null is stored as is.
     */
    public static void injectTagRepository(
            MapViewPagerListFragment instance,
            Lazy<TicketOptionsState> tagRepository) {
        instance.tagRepository = tagRepository;
    }

    public static void injectRideSettingController(
            MapViewPagerListFragment instance,
            RideSettingController rideSettingController) {
        instance.rideSettingController = rideSettingController;
    }

    public static void injectDetailRepository(
            MapViewPagerListFragment instance,
            RouteDetailRepository detailRepository) {
        instance.detailRepository = detailRepository;
    }

    public static void injectMapPresenter(
            MapViewPagerListFragment instance,
            RouteMapPresenter mapPresenter) {
        instance.mapPresenter = mapPresenter;
    }

    public static void injectHtmlViewRepository(
            MapViewPagerListFragment instance,
            HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }
}
