/*
 * Shows the intermediate stations of the current partial route and lets the user start navigation
 * from the route's start up to a tapped station. initRoute builds a shortened copy of the partial
 * route, cutting its track points and stations at that station. startRoute then runs after the
 * battery-optimization check: it hands the route to the navigation repository, starts RouteService
 * and switches the activity to the route screen. The action sheet listeners in this package call
 * initRoute and startRoute and use the battery extension too.
 */
package de.belsanex.busguide.departure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.SimpleListFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.navigation.BatteryOptimizationExtension;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.model.AccessibilityPlatform;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.utils.ApacheUtils;
import de.belsanex.navigation.beans.TrackPoint;

import app.util.cache.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

public class IntermediateStationListForRideFragment extends IntermediateStationListFragment implements SimpleListFragment.OnSimpleListItemClickListener<Station> {

    /**
     * Set in onViewCreated from the detail repository, so initRoute works only after the view has
     * been created.
     */
    private PartialRoute partialRoute;

    @Inject
    RouteDetailRepository detailRepository;

    @Inject
    NavigationRepository navigationRepository;

    @Inject
    FabricPresenter fabric;

    /**
     * Package-visible so StationActionSheetListener can run the same battery check;
     * onActivityResult feeds results back into it.
     */
    BatteryOptimizationExtension batteryOptimizationExtension = new BatteryOptimizationExtension();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);

        setToolbarTitle(view, getString(R.string.title_intermediate_station_for_ride));
        // detailRepository is injected just above, so this read must stay after the injection
        // call.
        partialRoute = detailRepository.currentPartialRoute();
        setOnSimpleListItemClickListener(view, this);

        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        if (getArguments().getBoolean("TAG_HIDE_TOOLBAR")) {
            this.hideAppToolbar(view);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result so the battery extension can finish a pending
        // optimization check.
        batteryOptimizationExtension.onActivityResult(requestCode, resultCode);
    }

    // Compares two coordinates rounded to four decimal places
    private boolean sameCoordinate(double target, double pathPoint) {
        // Rounding 51.48123 gives 514812.3 → 514812, and rounding 51.48118 gives 514811.8 →
        // 514812, so the two count as the same coordinate.
        return Math.round(target * 10000) / 10000d == Math.round(pathPoint * 10000) / 10000d;
    }

    @Override
    public void onItemClick(final Station station, int id) {
        // A null station is ignored.
        if (station == null)
            return;

        final List<AccessibilityPlatform> accessibilityPlatforms = station.getAccessibilityPlatforms();
        // With id 1 the method only checks the platform list and does nothing more; any other id
        // leads to the start-route dialog.
        if (id == 1) {
            if (CollectionUtils.isEmpty(accessibilityPlatforms)) return;

        } else {
            CollectionUtils.isNotEmpty(accessibilityPlatforms);
            // routeData is null when no tab fragment container is attached.
            Pair<Route, String> routeData = initRoute(station);
            Context context = this.getContext();
            // The dialog is shown only when a route was built and the fragment still has a
            // context; confirming it calls startRoute.
            if (routeData != null && context!=null) {
                new MaterialDialog.Builder(context)
                        .title(R.string.dialog_title_notice)
                        .content(getString(R.string.start_route_from_station, routeData.second))
                        .cancelable(true)
                        .positiveText(android.R.string.yes)
                        .onPositive((dialog, which) -> startRoute(routeData.first))
                        .negativeText(android.R.string.no)
                        .show();
            }
        }
    }

    /**
     * Returns the shortened route together with the full name of its last station, or null when
     * there is no tab fragment container.
     */
    final Pair<Route, String> initRoute(Station station) {
        if (getTabFragmentContainer() == null) return null;
        final Route route = new Route();
        final List<Station> stations = new ArrayList<>();
        final List<TrackPoint> trackPoints = new ArrayList<>();

        // Copies track points up to and including the first one whose rounded coordinates match
        // the station. If none matches, every track point is copied.
        final List<TrackPoint> wayPoints = partialRoute.getTrackPoints();
        if (wayPoints != null) {
            for (final TrackPoint trackPoint : wayPoints) {
                trackPoints.add(trackPoint);
                if (sameCoordinate(station.getLatitude(), trackPoint.getLat()) &&
                        sameCoordinate(station.getLongitude(), trackPoint.getLon())) {
                    break;
                }
            }
        }

        // Stations are copied up to and including the first one with the tapped station's name.
        // The flag makes the loop add the matching station and stop on the next pass, so stations
        // A, B, C, D with C tapped give A, B, C.
        boolean stopStations = false;
        for (final Station myStation : partialRoute.getStations()) {
            if (stopStations) break;
            if (myStation != null && myStation.getName() != null && myStation.getName().equals(station.getName())) {
                stopStations = true;
            }

            stations.add(myStation);
        }

        // This local shadows the field, so the setters below go to the value returned by
        // ApacheUtils.clone. this.partialRoute is still read for the original vehicle
        // accessibility.
        PartialRoute partialRoute = ApacheUtils.clone(this.partialRoute);
        partialRoute.setStations(stations);
        // The encoded path is set to null and the waypoints are replaced by the shortened track
        // point list.
        partialRoute.setEncodedPath(null);
        partialRoute.setWaypoints(trackPoints);
        partialRoute.setVehicleType(this.partialRoute.getVehicleAccessibility());

        List<PartialRoute> partialRouteList = new ArrayList<>();
        partialRouteList.add(partialRoute);
        route.setPartialRoutes(partialRouteList);

        // Departure and arrival dates come from the first and last station of the shortened copy.
        route.setDepartureDate(partialRoute.getFirstStation().getDate());
        route.setArrivalDate(partialRoute.getLastStation().getDate());

        // Integer division truncates to whole minutes: a difference of 754000 ms gives 754000 /
        // 60000 = 12, so "12 min".
        route.setDuration(String.format(Locale.GERMANY, "%d min", ((route.getArrivalDate().getTime() - route.getDepartureDate().getTime()) / (1000 * 60))));

        return new Pair<>(route, partialRoute.getLastStation().getFullName());
    }

    /**
     * Everything runs in the battery-check callback. The route goes to the navigation repository
     * even when the fragment has no activity. The activity must be a MainActivity because of the
     * cast.
     */
    final void startRoute(Route route) {
        batteryOptimizationExtension.checkBatteryOptimization(
                this,
                () -> {
                    fabric.logRouteStart();

                    final Bundle extras = new Bundle();
                    // The same extras go both to RouteService and to openRouteFragment.
                    extras.putBoolean("ADD_WALKWAY", false);
                    extras.putBoolean("FROM_BUS_RADAR", true);
                    navigationRepository.startRoute(route);

                    final MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        final Intent intent = new Intent(activity, RouteService.class);
                        intent.putExtras(extras);
                        activity.startService(intent);
                        activity.openRouteFragment(extras);
                        activity.resetBusRadarFragment();
                    }

                    // The Kotlin function type needs Unit as its return value.
                    return Unit.INSTANCE;
                }
        );
    }
}
