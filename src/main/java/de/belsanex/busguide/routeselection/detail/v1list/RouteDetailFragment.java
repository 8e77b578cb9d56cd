/*
 * Shows one selected route as a list of its legs under a summary header, and lets the user start
 * navigation, buy tickets or open a leg's detail screen. onCreateView first injects the fields and
 * only then reads the route from RouteRepository, so every later step depends on that order. The
 * toolbar's start button asks for confirmation when NavigationRepository already holds a route,
 * then goes through startRoute, which waits on a battery-optimization check before starting
 * RouteService. Header callbacks and list clicks open further screens in the enclosing
 * TabFragmentContainer. Data is handed over either through instance() arguments or by storing it
 * in a repository just before the screen is opened by class.
 */
package de.belsanex.busguide.routeselection.detail.v1list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.SimpleListFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.map.mapobjects.MapObjectUtilKt;
import de.belsanex.busguide.navigation.BatteryOptimizationExtension;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment;
import de.belsanex.busguide.routeselection.IntermediateStationMapDetailFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationTabFragment;
import de.belsanex.busguide.routeselection.detail.PartialRouteAdapter;
import de.belsanex.busguide.routeselection.detail.RouteDetailsListHeader;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment;
import de.belsanex.busguide.routeselection.detail.util.IokiUtilKt;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.busguide.utils.TafTicketUtil;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class RouteDetailFragment extends SimpleListFragment<PartialRoute> implements SimpleListFragment.OnSimpleListItemClickListener<PartialRoute> {

    /**
     * Wrapped in Lazy, so the ticket options are only obtained when a ticket purchase is clicked
     * and get() is called.
     */
    @Inject
    Lazy<TicketOptionsState> tagRepository;
    @Inject
    RideSettingController rideSettingController;
    @Inject
    FabricPresenter fabric;
    @Inject
    NavigationRepository navigationRepository;
    @Inject
    RouteDetailRepository detailRepository;
    @Inject
    RouteRepository routeRepository;
    @Inject
    HtmlViewRepository htmlViewRepository;

    /**
     * Null until onCreateView reads it from RouteRepository; the toolbar, header and list
     * callbacks all capture this field.
     */
    private Route route;

    /**
     * Kept per fragment, because it needs the activity results forwarded from onActivityResult to
     * finish the check it starts in startRoute.
     */
    private BatteryOptimizationExtension batteryOptimizationExtension = new BatteryOptimizationExtension();

    @Override
    protected AbstractBaseAdapter<PartialRoute> initAdapter() {
        return new PartialRouteAdapter(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the extension see the answer to the battery-optimization request it launched;
        // without this forwarding the pending start may never continue.
        batteryOptimizationExtension.onActivityResult(requestCode, resultCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final Context context = getContext();
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        // Must come after the injection above, since routeRepository is null until then.
        route = routeRepository.route();
        fabric.logRouteDetail();
        AppToolbar toolbar = view.findViewById(de.ivanto.bogestra.R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_route_details));
        toolbar.setActionButton(getString(R.string.button_start), v -> {
            // When a route is already being navigated, "yes" replaces it through startRoute, while
            // "no" or cancelling leaves the current navigation untouched.
            if (navigationRepository.getRoute() != null) {
                MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .title(R.string.dialog_title_notice)
                        .content(R.string.title_route_exist)
                        .cancelable(true)
                        .positiveText(R.string.button_ja)
                        .negativeText(R.string.button_nein)
                        .onPositive((dialog1, which) -> startRoute(route))
                        .build();
                dialog.show();
                return;
            }
            startRoute(route);
        });

        RouteDetailsListHeader header = new RouteDetailsListHeader(context, route, rideSettingController.isAdultTicket());
        header.setListener(new RouteDetailsListHeader.Listener() {
            @Override
            public void onOnBuyTicketClick() {
                // Any exception while launching the ticket screen is logged and shown as an error
                // dialog instead of ending the fragment.
                try {
                    TafTicketUtil.startTicketActivity(getActivity(), tagRepository.get(), route);
                } catch (Exception e) {
                    e.printStackTrace();
                    StyledDialogUtil.displayErrorDialog(getContext(), getString(R.string.title_error_efa_ps));
                }
            }

            @Override
            public void onOnBuyBikeTicketClick() {
                // Without a tab container the click does nothing; the same guard appears in the
                // car-sharing and warning callbacks.
                if (getTabFragmentContainer() != null) {
                    getTabFragmentContainer().openFragment(RentalBikeAvailableFragment.instance(route));
                }
            }

            @Override
            public void onOnBuyCarSharingClick() {
                if (getTabFragmentContainer() != null) {
                    // The title and the HTML are stored before HtmlCodeWebFragment is opened,
                    // because it is opened by class with no arguments and can only get its content
                    // from the repository.
                    htmlViewRepository.save(getString(R.string.title_details).toUpperCase(), MapObjectUtilKt.html(route.getCarsharingInfo()));
                    getTabFragmentContainer().openFragment(HtmlCodeWebFragment.class);
                }
            }

            @Override
            public void onBuyBusOnDemandTicketClick() {
                IokiUtilKt.showIokiApp(getActivity(), route);
            }

            @Override
            public void onOnWarningClick(List<Warning> warnings, List<PartialRoute> affectedPartialRoutes, String title) {
                if (getTabFragmentContainer() != null) {
                    getTabFragmentContainer().openFragment(PartialRouteWarningFragment.instance(warnings, affectedPartialRoutes, title));
                }
            }
        });
        // The header is added before the adapter is attached, and the adapter's data comes
        // straight from the route's partial routes.
        addHeaderView(view, header);
        ((PartialRouteAdapter)getListAdapter()).setData(route.getPartialRoutes());
        setListAdapter(view);
        setOnSimpleListItemClickListener(view, this);
        return view;
    }

    /**
     * A null leg is ignored. Otherwise the leg is stored in RouteDetailRepository before any
     * screen opens, because the target fragments get only flags in the bundle. The store still
     * happens when there is no tab container.
     */
    private void openPartialRouteDetail(PartialRoute partialRoute) {
        if (partialRoute == null) {
            return;
        }
        Bundle bundle = new Bundle();
        detailRepository.showPartialRoute(partialRoute);
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer == null) {
            return;
        }
        // Used only as the walkway title. A walkway or interchange gives title_walkway. A bike leg
        // whose type equals TransportType.Bike's value gives transport_type_bike. Any other bike
        // leg gives transport_type_rental_bike.
        String walkType = "";
        if (partialRoute.isWalkwayOrInterchange() || partialRoute.isBike()) {
            int routeType = partialRoute.getType();
            walkType = partialRoute.isWalkwayOrInterchange()
                    ? getString(R.string.title_walkway)
                    : routeType == TransportType.Bike.getValue() ? getString(R.string.transport_type_bike) : getString(R.string.transport_type_rental_bike);
        }
        // Walkway and interchange legs go to WalkwayMapFragment. Every other leg gets START_ROUTE
        // false. Bike, car-sharing and taxi legs open the map detail with SHOW_BIKE_SETTING true
        // only for bikes, and all remaining legs open the intermediate station tabs.
        if (partialRoute.isWalkwayOrInterchange()) {
            bundle.putString("TITLE", walkType);
            tabFragmentContainer.openFragment(WalkwayMapFragment.class, bundle);
        } else {
            bundle.putBoolean("START_ROUTE", false);
            if (partialRoute.isBike() || partialRoute.isCarSharing() || partialRoute.isTaxi()) {
                bundle.putBoolean("SHOW_BIKE_SETTING", partialRoute.isBike());
                getTabFragmentContainer().openFragment(IntermediateStationMapDetailFragment.class, bundle);
            } else {
                getTabFragmentContainer().openFragment(IntermediateStationTabFragment.class, bundle);
            }
        }
    }

    /**
     * Nothing happens until the battery-optimization check calls back. The callback logs the start
     * and hands the route to NavigationRepository. Only if the fragment still has an activity does
     * it start RouteService, open the route screen and reset the bus radar. It returns
     * Unit.INSTANCE because the callback is a Kotlin function type.
     */
    private void startRoute(Route route) {
        batteryOptimizationExtension.checkBatteryOptimization(this, () -> {
            fabric.logRouteStart();
            navigationRepository.startRoute(route);
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.startService(new Intent(activity, RouteService.class));
                activity.openRouteFragment(null);
                activity.resetBusRadarFragment();
            }
            return Unit.INSTANCE;
        });
    }


    /**
     * Every row click, including one resolving to null, goes through openPartialRouteDetail, which
     * handles the null case.
     */
    @Override
    public void onItemClick(PartialRoute item, int position) {
        openPartialRouteDetail(item);
    }
}
