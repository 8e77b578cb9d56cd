/*
 * Shows the partial routes of one route as a vertical list and turns the list adapter's clicks
 * into navigation. newInstance puts the route index into the fragment arguments. onViewCreated
 * injects the fields, binds the view and subscribes the adapter to detailRepository.route(index);
 * onDestroyView releases both. Most handlers open another screen through the tab container, and
 * they go no further when there is none. The ticket handlers instead start separate screens
 * through utility classes. Data for the next screen travels by bundle, by the shared detail or
 * HTML repository, or through the map presenter.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.Lazy;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.map.mapobjects.MapObject;
import de.belsanex.busguide.map.mapobjects.MapObjectUtilKt;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment;
import de.belsanex.busguide.routeselection.IntermediateStationMapDetailFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationTabFragment;
import de.belsanex.busguide.routeselection.detail.PartialRouteListAdapter;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment;
import de.belsanex.busguide.routeselection.detail.util.IokiUtilKt;
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.busguide.utils.TafTicketUtil;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

public class MapViewPagerListFragment extends TabFragment implements PartialRouteListAdapter.Listener {

    /**
     * Argument key under which newInstance stores the route index that onViewCreated reads back.
     */
    private static final String INDEX = "index";

    private Unbinder unbinder;

    /**
     * Starts empty so onDestroyView can dispose it even when no subscription was made.
     */
    private Disposable disposable = Disposables.empty();

    /**
     * Lazy, so the ticket options state is resolved only when a ticket purchase is started.
     */
    Lazy<TicketOptionsState> tagRepository;

    RideSettingController rideSettingController;

    RouteDetailRepository detailRepository;

    RouteMapPresenter mapPresenter;

    HtmlViewRepository htmlViewRepository;

    /**
     * Set by the view binding and set to null again by unbind, so it is null while no view exists;
     * onSelected checks for that.
     */
    RecyclerView list;

    /**
     * The index goes into the arguments rather than a field so it survives the system recreating
     * the fragment.
     */
    public static MapViewPagerListFragment newInstance(int index) {
        MapViewPagerListFragment fragment = new MapViewPagerListFragment();

        Bundle args = new Bundle();
        args.putInt(INDEX, index);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_view_pager_list, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Injection has to come before the list setup, because the adapter and the subscription
        // below both use injected fields; the view component is built around this view through
        // ViewModule.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity())
                .activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);
        // Fills list; the returned Unbinder is kept so onDestroyView can clear it.
        unbinder = ButterKnife.bind(this, view);

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new DividerItemDecoration(getContext()));

        PartialRouteListAdapter adapter = new PartialRouteListAdapter(rideSettingController, this);
        list.setAdapter(adapter);
        // Relies on the arguments set by newInstance; a fragment created any other way has no
        // arguments, and getArguments() returns null.
        int index = getArguments().getInt(INDEX);
        // Each emitted route replaces the adapter's data. An error is only printed, which ends the
        // subscription and leaves the last data on screen.
        disposable = detailRepository.route(index).subscribe(adapter::updateData,
                Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        // Disposed first so updateData is not called after the view is gone.
        disposable.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onBuyBusOnDemandTicketClick(Route route) {
        IokiUtilKt.showIokiApp(getActivity(), route);
    }

    /**
     * Any exception while starting the ticket screen, including one from resolving the lazy ticket
     * state, is printed and shown as an error dialog instead of propagating.
     */
    @Override public void onOnBuyTicketClick(Route route) {
        try {
            TafTicketUtil.startTicketActivity(getActivity(), tagRepository.get(), route);
        } catch (Exception e) {
            e.printStackTrace();
            StyledDialogUtil.displayErrorDialog(getContext(), getString(R.string.title_error_efa_ps));
        }
    }

    @Override public void onOnBuyBikeTicketClick(Route route) {
        if (getTabFragmentContainer() != null) {
            getTabFragmentContainer().openFragment(RentalBikeAvailableFragment.instance(route));
        }
    }

    @Override public void onOnWarningClick(List<? extends Warning> warnings,
                                           List<? extends PartialRoute> partialRoutes,
                                           String hintTitle) {
        if (getTabFragmentContainer() != null) {
            // Copies the wildcard-typed lists into concrete ArrayLists of Warning and PartialRoute
            // before handing them to the warning screen.
            ArrayList<Warning> warningList = new ArrayList<>(warnings);
            ArrayList<PartialRoute> partialRouteList = new ArrayList<>(partialRoutes);
            getTabFragmentContainer()
                    .openFragment(PartialRouteWarningFragment.instance(warningList, partialRouteList,
                            hintTitle));
        }
    }

    @Override
    public void onOnPartialRouteClick(PartialRoute route) {
        Bundle bundle = new Bundle();
        // Stored in the repository before the container check, so the choice is recorded even when
        // no screen opens; the bundles built below carry no route.
        detailRepository.showPartialRoute(route);
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer == null) {
            return;
        }
        // Checks run in order: walkway or interchange gives the walkway title; else a type equal
        // to TransportType.Bike's value gives the bike title; else bus on demand gives its title;
        // any other bike route gives the rental bike title; all other routes get "". Example: a
        // walkway that also counts as bus on demand gets the walkway title.
        String title =
                route.isWalkwayOrInterchange() || route.isBike() || route.isBusOnDemand() ?
                        route.isWalkwayOrInterchange() ?
                                getString(R.string.title_walkway) :
                                route.getType() == TransportType.Bike.getValue() ?
                                        getString(R.string.transport_type_bike) :
                                        route.isBusOnDemand() ?
                                                getString(R.string.transport_type_bus_on_demand) :
                                                getString(R.string.transport_type_rental_bike) :
                        "";
        // Only walkway, interchange and bus-on-demand routes carry the title, and they open the
        // walkway map.
        if (route.isWalkwayOrInterchange() || route.isBusOnDemand()) {
            bundle.putString("TITLE", title);
            tabFragmentContainer.openFragment(WalkwayMapFragment.class, bundle);
        } else {
            // Every other route opens with START_ROUTE set to false.
            bundle.putBoolean("START_ROUTE", false);
            // Bike, car-sharing and taxi routes open the station map detail, with
            // SHOW_BIKE_SETTING true only for bikes; all remaining routes open the intermediate
            // station tabs.
            if (route.isBike() || route.isCarSharing() || route.isTaxi()) {
                bundle.putBoolean("SHOW_BIKE_SETTING", route.isBike());
                getTabFragmentContainer()
                        .openFragment(IntermediateStationMapDetailFragment.class, bundle);
            } else {
                getTabFragmentContainer()
                        .openFragment(IntermediateStationTabFragment.class, bundle);
            }
        }
    }


    /**
     * Scrolls back to the top; does nothing while no view is bound.
     */
    public void onSelected() {
        if (list == null) {
            return;
        }
        list.scrollToPosition(0);
    }

    /**
     * Marks the return trip through the presenter, then goes back to the main fragment; without a
     * container neither step runs.
     */
    @Override public void showReturnTrip() {
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer == null) {
            return;
        }
        mapPresenter.setReturnTrip();
        tabFragmentContainer.backToMainFragment();
    }

    @Override public void onMapClicked(Route route) {
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer != null) {
            tabFragmentContainer.openFragment(RouteDetailMapFragment.class);
        }
    }

    /**
     * The details title, upper-cased with the default locale, and the HTML built from the map
     * object are saved to htmlViewRepository before HtmlCodeWebFragment opens; the fragment is
     * opened without arguments.
     */
    @Override public void onOnBuyCarSharingClick(MapObject mapObject) {

        if (getTabFragmentContainer() != null) {
            htmlViewRepository.save(getString(R.string.title_details).toUpperCase(),
                    MapObjectUtilKt.html(mapObject));
            getTabFragmentContainer().openFragment(HtmlCodeWebFragment.class);
        }
    }
}
