/*
 * Screen that guides the user along a walking or bike leg of a route. onCreate injects
 * dependencies, then subscribes to the repository's partial route and picks the track points that
 * match the ride settings. It then builds a navigation map fragment and a bearing fragment, and a
 * segmented control switches between the two. The map fragment can request a new route from the
 * current location to the leg's last station. Back asks for confirmation before ending navigation,
 * and onStop and onStart show or hide a notification for the running leg.
 */
package de.belsanex.busguide.navigation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;

import de.belsanex.bearing.BearingFragment;
import de.belsanex.bearing.i.GeoPoint;
import info.hoang8f.android.segmented.SegmentedGroup;
import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.controller.BusNotificationController;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.maplayer.MapLayerProvider;
import de.belsanex.busguide.routeselection.TransportTypeUtils;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.navigation.beans.TrackPoint;
import de.belsanex.navigation.fragment.NavigationFragment;
import de.belsanex.navigation.fragment.c.ReroutingProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import solid.optional.Optional;

import timber.log.Timber;

public class WalkwayNavigationActivity extends BaseActivity {
    /**
     * Starts as an empty Disposable, so onDestroy can dispose it even if no subscription was ever
     * made.
     */
    private Disposable subscription = Disposables.empty();
    A2bRepository repository;
    DefaultErrorPresenter errorPresenter;
    NavigationSettingPreferences navigationSettingPreferences;
    RideSettingController rideSettingController;
    BusNotificationController busNotificationController;
    SchedulerProvider schedulerProvider;
    MapLayerProvider mapLayerProvider;
    /**
     * Stays null until the first route arrives. onStart and onStop check this to skip the
     * notification before navigation has begun.
     */
    private PartialRoute partialRoute;
    private NavigationFragment navigationFragment;

    @Override
    @SuppressLint("LongLogTag")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppController) this.getApplication()).rootComponent().inject(this);

        setContentView(R.layout.activity_walkway_navigation);

        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(this, message));

        findViewById(R.id.backButton).setOnClickListener(v -> onBackPressed());

        // Empty Optionals are dropped, so navigation starts only when a route is present. Each
        // emitted route calls startNavigation again and replaces the fragments.
        subscription = repository.getPartialRoute()
                                 .filter(Optional::isPresent)
                                 .map(Optional::get)
                                 .map(route -> {
                                     Timber.d("Start navigation for partialRoute %s", route);

                                     boolean avoidMainStreet = rideSettingController.isAvoidMainStreet();
                                     boolean preferBikeway = rideSettingController.isPreferBikeway();

                                     // For bike legs, avoiding main streets takes precedence over
                                     // preferring bikeways: with both settings true, the
                                     // avoid-main-street points are used. Other legs always use
                                     // the plain track points.
                                     ArrayList<TrackPoint> trackPoints = route.isBike()
                                             ? (avoidMainStreet ? route.getTrackPointsForAvoidMainStreet()
                                                                : (preferBikeway ? route.getTrackPointsForPreferBikeway()
                                                                                 : route.getTrackPoints()))
                                             : route.getTrackPoints();

                                     return new Pair<>(route, trackPoints);
                                 })
                                 .compose(schedulerProvider.applySchedulers())
                                 .subscribe(routeAndTrackPoints -> {
                                     partialRoute = routeAndTrackPoints.first;

                                     int color = TransportTypeUtils.getColorForPartialRoute(partialRoute.getType(), this);
                                     // Masks off the alpha byte and prints six hex digits. For
                                     // example, 0xFF3366CC becomes #3366CC.
                                     String colorHex = String.format("#%06X", (0xFFFFFF & color));

                                     startNavigation(routeAndTrackPoints.second, partialRoute.getLastStationLatitude(), partialRoute.getLastStationLongitude(), partialRoute.isBike(), colorHex);
                                 });
    }

    private void startNavigation(ArrayList<TrackPoint> trackPoints, double targetLatitude, double targetLongitude, boolean isBike, String colorHex) {
        // Called by the navigation fragment with the current location. It returns null when there
        // is no location. Otherwise it fetches points to the leg's end and blocks the calling
        // thread until they arrive. Errors are shown through the error presenter on the UI thread.
        ReroutingProvider reroutingProvider = location -> {
            if (location == null) {
                return null;
            }

            List<TrackPoint> points = repository.getPoints(location.getLatitude(), location.getLongitude(), targetLatitude, targetLongitude, isBike)
                                                .doOnError(e -> runOnUiThread(() -> errorPresenter.handleError(e)))
                                                .blockingGet();

            Timber.d("onRerouting %s", points.size());
            return new ArrayList<>(points);
        };

        // use the navigation component
        navigationFragment = NavigationFragment.newInstance(trackPoints, colorHex, mapLayerProvider.layerUrl(), reroutingProvider);
        Timber.d("newInstance %s", trackPoints.size());

        // use the Bearing component
        Fragment bearing = BearingFragment.newInstance(new GeoPoint(targetLatitude, targetLongitude));
        SegmentedGroup segmentedGroup = findViewById(R.id.segmentedControl);
        // Each switch records the chosen tab, so the next start reopens it.
        segmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.bearingButton:
                    showFragment(bearing);
                    Timber.d("showFragment bearing");
                    navigationSettingPreferences.setMapFragmentLastTab(false);
                    break;
                case R.id.navigationButton:
                    showFragment(navigationFragment);
                    Timber.d("showFragment navigation");
                    navigationSettingPreferences.setMapFragmentLastTab(true);
                    break;
                default:
                    break;
            }
        });

        // Checking a button fires the listener above, which shows the fragment for the last used
        // tab.
        segmentedGroup.check(navigationSettingPreferences.isLastTabMapFragment()
                             ? R.id.navigationButton
                             : R.id.bearingButton);
    }

    /**
     * Replaces whatever fragment is currently shown in the container.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back does not pop fragments here. It closes the screen only after the user confirms, and
        // stops the map navigation first if that fragment was created.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_title_end_navigation)
               .setPositiveButton(R.string.dialog_button_yes, (dialog, id) -> {
                   if (navigationFragment != null) {
                       navigationFragment.stopNavigationAndClose();
                   }
                   finish();
               })
               .setNegativeButton(R.string.dialog_button_no, (dialog, id) -> {

               });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onDestroy() {
        // Passing null to addWalkwayNavigation removes the walkway notification, so none outlives
        // the screen.
        errorPresenter.destroy();
        subscription.dispose();

        repository.clear();

        busNotificationController.addWalkwayNavigation(null);

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The screen is visible again, so the notification added in onStop is removed.
        if (partialRoute != null) {
            busNotificationController.addWalkwayNavigation(null);
        }
    }

    @Override
    protected void onStop() {
        // Hands the current leg to the notification controller while the screen is hidden; onStart
        // removes it again.
        if (partialRoute != null) {
            busNotificationController.addWalkwayNavigation(partialRoute);
        }

        super.onStop();
    }
}
