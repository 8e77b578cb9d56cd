/*
 * Shows route choices as a map above a pager with one page per route, plus a toolbar to start or
 * share the selected route. onViewCreated injects dependencies, binds the views, wires toolbar,
 * pager and indicator, and requests the map. Only once the map is ready does it hand itself to
 * RouteMapPresenter, which calls back through showRoutes, showIndicator, drawPolyline, drawMarker
 * and moveCameraUpdate. A page change stores the position, asks the presenter to draw that route
 * and notifies the adapter. The MapView lifecycle is forwarded by hand from the fragment
 * callbacks.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.viewpagerindicator.CirclePageIndicator;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.textview.DummyHeader;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.map.mapobjects.ActionSheet;
import de.belsanex.busguide.navigation.BatteryOptimizationExtension;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.rater.RatingPresenter;
import de.belsanex.busguide.routeselection.detail.RouteShareToolBar;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.TripDateUtils;
import de.belsanex.busguide.utils.DistanceUtil;
import de.belsanex.busguide.utils.Utils;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

import solid.optional.Optional;
import solid.stream.Stream;

import timber.log.Timber;

public class MapViewPagerFragment extends TabFragment implements RouteMapPresenter.View {

    /**
     * Set by the view binding in onViewCreated and reset to null by unbind in onDestroyView.
     */
    RouteShareToolBar appToolbar;
    MapView mMapView;
    ViewPager viewPager;
    CirclePageIndicator indicator;

    MapViewExtension mapViewExtension;
    FabricPresenter fabric;
    NavigationRepository navigationRepository;
    RouteMapPresenter mapPresenter;
    RatingPresenter ratingPresenter;
    /**
     * Null until the getMapAsync callback runs; the draw and camera methods dereference it.
     */
    private GoogleMap mGoogleMap;
    private MapViewPagerAdapter viewPagerAdapter;
    /**
     * Empty until the user selects a page; passed to the presenter in setView together with this
     * view.
     */
    private Optional<Integer> currentPosition = Optional.empty();
    private Unbinder unbinder;
    private BatteryOptimizationExtension batteryOptimizationExtension = new BatteryOptimizationExtension();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_view_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        // Runs after injection, so fabric and the other injected fields are set, and before any
        // bound view such as appToolbar is touched.
        unbinder = ButterKnife.bind(this, view);
        fabric.logRouteDetail();
        Context context = getContext();
        appToolbar.setTitle(getString(R.string.title_route_details));
        appToolbar.setBackButton(getOnBackClickListener());
        // A non-null route in the navigation repository means one is already running. Both dialogs
        // call the same startRoute on confirm; only their wording differs.
        appToolbar.setOnStartRouteClick(v -> {
            if (navigationRepository.getRoute() != null) {
                // a route is already running
                new MaterialDialog.Builder(context)
                        .title(R.string.dialog_title_notice)
                        .content(R.string.title_route_exist)
                        .cancelable(true)
                        .positiveText(R.string.button_ja)
                        .negativeText(R.string.button_nein)
                        .onPositive((dialog, which) -> startRoute())
                        .show();
            } else {
                new MaterialDialog.Builder(context)
                        .title(R.string.title_start_route)
                        .content(R.string.content_start_route)
                        .cancelable(true)
                        .positiveText(R.string.button_start)
                        .negativeText(R.string.button_cancel)
                        .onPositive((dialog, which) -> startRoute())
                        .show();
            }
        });
        appToolbar.setOnShareRouteClick(v -> {
            // Title and info are computed once, when the sheet opens, from the presenter's current
            // route at that moment.
            final String info = getRouteInfo();
            final String title = getShareTitle();
            final String calendarBtn = getString(R.string.btn_add_to_calendar);
            final String shareBtn = getString(R.string.btn_share_route);
            ActionSheet.createBuilder(context, getFragmentManager())
                    .setCancelButtonTitle(getString(R.string.button_cancel))
                    .setTitle(title)
                    .setOtherButtonTitles(calendarBtn, shareBtn)
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.OnActionSheetListener() {
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        }

                        public void onOtherButtonClick(ActionSheet actionSheet, String btnLabel) {
                            // Buttons are told apart by comparing the clicked label with the two
                            // strings given to setOtherButtonTitles.
                            if (calendarBtn.equals(btnLabel)) {
                                Route route = mapPresenter.currentRoute();
                                if (route != null) {
                                    addToCalender(title, info, route.getRealDepartureDate(), route.getRealArrivalDate());
                                }
                            } else if (shareBtn.equals(btnLabel)) {
                                // Shares the title and the route info, separated by a blank line,
                                // as plain text through the system chooser.
                                ShareCompat.IntentBuilder.from(getActivity())
                                        .setText(title + "\n\n" + info)
                                        .setType("text/plain")
                                        .startChooser();
                            }
                        }
                    }).show();
        });
        // MapView needs onCreate before getMapAsync; the other lifecycle calls are forwarded in
        // onResume, onSaveInstanceState, onLowMemory and the destroy methods.
        mMapView.onCreate(savedInstanceState);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        viewPagerAdapter = new MapViewPagerAdapter(getTabFragmentContainer(), getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored here so that setView in the map callback receives the page chosen before
                // the map was ready.
                currentPosition = Optional.of(position);
                mapPresenter.draw(position);
                viewPagerAdapter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        indicator.setViewPager(viewPager);

        mMapView.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            // mGoogleMap is kept even when the fragment is no longer added; only the padding and
            // the presenter hand-over are skipped.
            if (!isAdded()) {
                return;
            }
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            double screenHeight = metrics.heightPixels;
            double statusBarHeight = Utils.getStatusBarHeight(getResources());
            double actionBarHeight = Utils.getActionBarHeight(context);
            double navBarHeight = Utils.getNavBarHeight(context);
            double dummyViewHeight = DummyHeader.getViewHeight(context);
            // The bottom padding removes everything below the map strip. For example, a 1920 px
            // screen with a 72 px status bar, 168 px action bar, 144 px navigation bar and 600 px
            // header gives 1920 - 72 - 168 - 144 - 600 = 936 px. The top padding is the navigation
            // bar height, 144 px, and camera updates fit content between the two paddings.
            googleMap.setPadding(0, (int) navBarHeight, 0,
                    (int) (screenHeight - statusBarHeight - actionBarHeight - navBarHeight - dummyViewHeight));
            // The view is handed to the presenter only after mGoogleMap is set.
            mapPresenter.setView(MapViewPagerFragment.this, currentPosition);
        });
        ratingPresenter.showRatingDialogIfNeeded();
    }

    /**
     * Yields "from nach to" from the full names of the route's first and last stations. A missing
     * station leaves its side empty, and no current route gives an empty string.
     */
    private String getShareTitle() {
        Route route = mapPresenter.currentRoute();
        if (route == null) {
            return "";
        }
        Station firstStation = route.getFirstStation();
        String from = firstStation != null ? firstStation.getFullName() : "";
        Station lastStation = route.getLastStation();
        String to = lastStation != null ? lastStation.getFullName() : "";
        return from + " nach " + to;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes reach the extension; the result Intent is not passed
        // on.
        batteryOptimizationExtension.onActivityResult(requestCode, resultCode);
    }

    /**
     * create calendar item
     */
    final void addToCalender(String title, String message, Date startDate, Date endDate) {
        // Builds an edit intent for a calendar event. Begin and end are added as epoch
        // milliseconds only when the dates are non-null, so a null date just omits that extra.
        Intent calIntent = new Intent(Intent.ACTION_EDIT);
        calIntent.setType("vnd.android.cursor.item/event");
        calIntent.putExtra("title", title);
        calIntent.putExtra("description", message);

        if (startDate != null) {
            calIntent.putExtra("beginTime", startDate.getTime());
        }

        if (endDate != null) {
            calIntent.putExtra("endTime", endDate.getTime());
        }
        calIntent.putExtra("allDay", false);
        // Failing to start the activity, for example when no app handles the intent, is printed
        // and otherwise ignored.
        try {
            startActivity(calIntent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mMapView is null once unbind has run in onDestroyView, so this forward skips a destroyed
        // view.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before unbind because unbind sets mMapView to null; the presenter
        // and the map extension are released afterwards.
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        unbinder.unbind();
        mapPresenter.destroy();
        mapViewExtension.clear();
        mapViewExtension.destroy();
    }

    @Override
    public void onDestroy() {
        // After onDestroyView this field is already null, so along that path the MapView is
        // destroyed only once.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    private String getRouteInfo() {
        if (mapPresenter.currentRoute() == null) {
            return "";
        }

        // Drops legs whose isInterchange is true and turns each remaining leg into two lines:
        // first the departure time with a description, then the arrival time with the last
        // station's name. Legs are joined with a blank line. When no legs remain, reduce is empty
        // and the result is an empty string.
        Optional<String> joined = Stream.stream(mapPresenter.currentRoute().getPartialRoutes())
                .filter(r -> !r.isInterchange())
                .map(r -> {
                    Station firstStation = r.getFirstStation();
                    Date firstRealTime = firstStation != null ? firstStation.getRealTime() : null;
                    Date lastRealTime = null;
                    String lastFullName = "";
                    Station lastStation = r.getLastStation();
                    if (lastStation != null) {
                        lastRealTime = lastStation.getRealTime();
                        lastFullName = lastStation.getFullName();
                    }

                    // Legs for which isWalkwayOrInterchange holds show the walking distance,
                    // bus-on-demand legs show the ride distance, and all others show the line name
                    // and direction.
                    if (r.isWalkwayOrInterchange()) {
                        return String.format(
                                "%s Fußweg %s\n↳ %s %s",
                                TripDateUtils.getTimeFormat(firstRealTime),
                                DistanceUtil.getFormat(r.getDistance()),
                                TripDateUtils.getTimeFormat(lastRealTime),
                                lastFullName);
                    } else if (r.isBusOnDemand()) {
                        return String.format("%s Fahrtweg %s\n↳ %s %s",
                                TripDateUtils.getTimeFormat(firstRealTime),
                                DistanceUtil.getFormat(r.getDistance()),
                                TripDateUtils.getTimeFormat(lastRealTime),
                                lastFullName);
                    } else {
                        return String.format("%s %s Richtung %s\n↳ %s %s",
                                TripDateUtils.getTimeFormat(firstRealTime),
                                r.getLineName(),
                                r.getLineDirection(),
                                TripDateUtils.getTimeFormat(lastRealTime),
                                lastFullName);
                    }
                })
                .reduce((s, s2) -> s + "\n\n" + s2);
        return joined.isPresent() ? joined.get() : "";
    }

    private void startRoute() {
        // The route starts only from the callback of the battery optimization check; the callback
        // returns Unit because it is a Kotlin function.
        batteryOptimizationExtension.checkBatteryOptimization(this, () -> {
            fabric.logRouteStart();
            navigationRepository.startRoute(mapPresenter.currentRoute());
            MainActivity activity = (MainActivity) getActivity();
            // The route is stored in the repository even if the activity is gone; only the service
            // start and the screen changes need the activity.
            if (activity != null) {
                activity.startService(new Intent(getActivity(), RouteService.class));
                activity.openRouteFragment(null);
                activity.resetBusRadarFragment();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showIndicator(int position) {
        indicator.setCurrentItem(position);
    }

    @Override
    public void showRoutes(List<Route> routes) {
        viewPagerAdapter.setRoutes(routes);
    }

    @Override
    public void moveCameraUpdate(CameraUpdate cameraUpdate) {
        try {
            // A bounds update throws IllegalStateException if the map has not been laid out yet.
            // That and any other error is logged, and the camera stays where it was.
            mGoogleMap.moveCamera(cameraUpdate);
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Override
    public void drawMarker(List<MarkerOptions> markerOptions) {
        // Adds to whatever is already on the map; only drawPolyline clears it, so markers drawn
        // before a drawPolyline call are removed by that call.
        for (MarkerOptions options : markerOptions) {
            mGoogleMap.addMarker(options);
        }
    }

    @Override
    public void drawPolyline(List<PolylineOptions> polylineOptions) {
        // clear removes every marker and line. The extension is then bound to the map again, and
        // each polyline gets z-index 2 so it lies above map objects with a lower z-index.
        mGoogleMap.clear();
        mapViewExtension.bind(mGoogleMap, null, null, this);
        for (PolylineOptions options : polylineOptions) {
            mGoogleMap.addPolyline(options).setZIndex(2);
        }
    }
}
