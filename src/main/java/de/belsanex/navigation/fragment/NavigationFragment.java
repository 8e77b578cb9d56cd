/*
 * Shows turn-by-turn navigation over the track held in the arguments. Once location permission is
 * granted, it starts and binds NavigationService and registers with a LocationTracker. The service
 * reports through the NavigationListener callbacks: showState stores the state and the other
 * callbacks update texts, icons and arrows, while the tracker moves the position on the map. A
 * reroute runs the provider on a worker thread and returns its track to the main thread through
 * handler. onDestroyView and stopNavigationAndClose release these resources.
 */
package de.belsanex.navigation.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationCommand;
import de.belsanex.navigation.beans.TrackPoint;
import de.belsanex.navigation.fragment.c.ReroutingProvider;
import de.belsanex.navigation.service.LocationTracker;
import de.belsanex.navigation.service.NavigationService;
import de.belsanex.navigation.ui.NavigationMenu;

import app.resources2.DrawableResources;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import f.a.c.listener.NavigationListener;
import f.a.c.maneuver.ManeuverType;
import f.a.c.maneuver.NavigationState;
import f.a.c.navigation.NavigationPreferences;

import java.util.ArrayList;

/**
 * Turn-by-turn walking or cycling navigation along a track: the map with the track, the next turn
 * with its distance and the distance to the end, spoken prompts from NavigationService, and, off
 * the track, the way back to it. Leaving the track asks the ReroutingProvider for a new one.
 */
public class NavigationFragment extends Fragment implements NavigationListener, ServiceConnection, LocationTracker.LocationUpdateListener {

    private static final String TRACK_POINTS = "TRACK_POINTS";
    private static final String COLOR = "COLOR";
    private static final String TILE_URL = "TILE_URL";
    private static final String MAP_TAG = "navigationMap";
    /**
     * Facing the track within this many degrees gives the chosen signal, at most every 2 s.
     */
    private static final int SIGNAL_ANGLE = 20;
    private static final long SIGNAL_INTERVAL = 2000;

    /**
     * Each accepted reroute replaces this list, and the same list is then handed to the map, the
     * service and the arguments.
     */
    private ArrayList<TrackPoint> trackPoints;
    private String color;
    /**
     * Only newInstance sets this, so it is null after the system recreates the fragment, and
     * onRerouting then does nothing.
     */
    private ReroutingProvider reroutingProvider;

    private NavigationMapFragment mapFragment;
    private NavigationMenu menu;
    private NavigationPreferences preferences;
    private NavigationService service;
    private LocationTracker locationTracker;
    /**
     * True from bindService until releaseService. It is separate from service, which is only set
     * from onServiceConnected until disconnection or release.
     */
    private boolean bound;
    private ToneGenerator toneGenerator;
    /**
     * Posts on the main looper, so the reroute steps touch views and fields only on the main
     * thread; onDestroyView drops any posts still pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The last state passed to showState, kept even when there is no view; onBearingChanged uses
     * it to pick which view to rotate.
     */
    private NavigationState state;
    /**
     * Set while a reroute is running, so further onRerouting calls return early. It is cleared
     * when no position is known or when the result arrives in onReroutingTrack.
     */
    private boolean rerouting;
    /**
     * Starts one interval in the past, so the first signal is not held back: at uptime 0, 0 -
     * (-2000) = 2000 passes the check.
     */
    private long lastSignal = -SIGNAL_INTERVAL;

    /**
     * The rerouting provider is kept by this instance only; it is not part of the saved state.
     */
    public static NavigationFragment newInstance(ArrayList<TrackPoint> trackPoints, String color, String tileUrl, ReroutingProvider reroutingProvider) {
        NavigationFragment fragment = new NavigationFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(TRACK_POINTS, trackPoints);
        args.putString(COLOR, color);
        args.putString(TILE_URL, tileUrl);
        fragment.setArguments(args);
        fragment.reroutingProvider = reroutingProvider;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new NavigationPreferences(getContext());
        Bundle args = getArguments();
        if (args != null) {
            trackPoints = args.getParcelableArrayList(TRACK_POINTS);
            color = args.getString(COLOR);
        }
        if (trackPoints == null) {
            trackPoints = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_navigation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is looked up by tag first, so after recreation the child fragment kept by the
        // manager is reused rather than added twice. commitNow attaches it at once, before it is
        // configured below.
        mapFragment = (NavigationMapFragment) getChildFragmentManager().findFragmentByTag(MAP_TAG);
        if (mapFragment == null) {
            mapFragment = new NavigationMapFragment();
            getChildFragmentManager().beginTransaction().add(IdResources.mapFragment, mapFragment, MAP_TAG).commitNow();
        }
        Bundle args = getArguments();
        if (args != null) {
            mapFragment.useOsmUrl(args.getString(TILE_URL));
        }
        mapFragment.reloadMap(trackPoints, color);
        // The callback reads menu when it runs; menu is only assigned a few lines below.
        mapFragment.setUpdateMapAfterUserInteraction(() -> menu.setLocationButtonSelected(false));

        menu = view.findViewById(IdResources.navigation_menu);
        menu.setLocationLockButtonListener(button -> {
            boolean centerOnMap = !preferences.getCenterOnMap();
            preferences.setCenterOnMap(centerOnMap);
            menu.setLocationButtonSelected(centerOnMap);
        });
        menu.setSoundButtonListener(button -> {
            boolean sound = !preferences.getSoundEnabled();
            preferences.setSoundEnabled(sound);
            button.setSelected(sound);
            // When sound is turned on, rePlaySound is called on the bound service; with no service
            // yet, only the preference changes.
            if (sound && service != null) {
                service.rePlaySound();
            }
        });

        RadioGroup segmentedControl = view.findViewById(IdResources.segmented_control_nav);
        // Status 0 selects sound, 1 selects vibration, and any other value selects mute. check
        // runs before the listener is set, so restoring the selection does not write the
        // preference again.
        int status = preferences.getLastStatus();
        segmentedControl.check(status == 0 ? IdResources.button_sound_nav : status == 1 ? IdResources.button_vibration_nav : IdResources.button_mute_nav);
        segmentedControl.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == IdResources.button_sound_nav) {
                preferences.setSound();
            } else if (checkedId == IdResources.button_vibration_nav) {
                preferences.setVibration();
            } else {
                preferences.setMute();
            }
        });

        showState(NavigationState.WaitForGPS);
        LocationPermissionHelper.requestLocationPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Starts the navigation service for the track and follows the position on the map.
     */
    void onLocationPermissionGranted() {
        Context context = getContext();
        // Without a context nothing can be started, and a connected service means this method
        // already ran.
        if (context == null || service != null) {
            return;
        }
        Intent intent = new Intent(context, NavigationService.class);
        // The service is started as well as bound, so it keeps running after unbindService until
        // stopNavigationAndClose stops it.
        context.startService(intent);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        bound = true;
        if (locationTracker == null) {
            locationTracker = new LocationTracker(context);
            locationTracker.addLocationListener(this);
        }
    }

    void onLocationPermissionNeverAskAgain() {
        showDeniedForLocation();
    }

    void showDeniedForLocation() {
        View view = getView();
        if (view != null) {
            TextView waiting = view.findViewById(IdResources.waitingForGps);
            waiting.setText(StringResources.permission_location_denied);
        }
    }

    /**
     * Ends the navigation: the service stops following and speaking, and stops itself.
     */
    public void stopNavigationAndClose() {
        Context context = getContext();
        // Unbinds before stopping, so afterwards the service is neither bound nor started.
        releaseService();
        if (context != null) {
            context.stopService(new Intent(context, NavigationService.class));
        }
    }

    @Override
    public void onDestroyView() {
        if (locationTracker != null) {
            locationTracker.removeLocationListener();
            locationTracker = null;
        }
        releaseService();
        // Drops pending reroute posts so none of them runs on a destroyed view.
        handler.removeCallbacksAndMessages(null);
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroyView();
    }

    private void releaseService() {
        if (service != null) {
            service.removeDelegate(this);
            service.setTTSWorking(false);
            service = null;
        }
        // bound is cleared before unbinding, so calls from both stopNavigationAndClose and
        // onDestroyView unbind only once. The binding stays in place until here, even after
        // onServiceDisconnected.
        if (bound) {
            bound = false;
            Context context = getContext();
            if (context != null) {
                context.unbindService(this);
            }
        }
    }

    /* ServiceConnection */

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            return;
        }
        // The order matters: the service gets this track and this delegate before notifyDelegate
        // runs, so the first callbacks already concern this track and reach this fragment.
        service = ((NavigationService.LocalBinder) binder).getService();
        service.setTrackPoints(trackPoints);
        service.setDelegate(this);
        service.setReadNavigationFinished(true);
        service.setTTSWorking(true);
        service.notifyDelegate();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the reference is dropped; bound stays true so releaseService still unbinds.
        service = null;
    }

    /* LocationTracker.LocationUpdateListener: the position on the map */

    @Override
    public void onLocationChanged(Location location) {
        if (location != null && mapFragment != null) {
            mapFragment.onLocationChanged(location);
        }
    }

    /* NavigationListener */

    @Override
    public void onStateChanged(NavigationState state) {
        showState(state);
    }

    @Override
    public void onNextCommandChanged(NavigationCommand command) {
        View view = getView();
        if (view == null) {
            return;
        }
        ImageView image = view.findViewById(IdResources.imageView);
        // A null command, or a maneuver for which drawableFor gives 0, clears the image instead of
        // keeping the previous one.
        int drawable = command == null ? 0 : drawableFor(command.command);
        if (drawable == 0) {
            image.setImageDrawable(null);
        } else {
            image.setImageResource(drawable);
        }
    }

    @Override
    public void onDistanceToWaypointChanged(double distance) {
        setText(IdResources.commandDistanceTextView, formatDistance(distance));
    }

    @Override
    public void onDistanceToRouteEndChanged(double distanceOnRoute) {
        // Shown as the destination title, then ": ", then the distance from formatDistance.
        setText(IdResources.finishDistanceTextView, getString(StringResources.title_marker_destination) + ": " + formatDistance(distanceOnRoute));
    }

    @Override
    public void onDistanceToTrackChanged(double distanceOnTrack) {
        setText(IdResources.distanceToTrack, getString(StringResources.text_off_route) + " " + formatDistance(distanceOnTrack));
    }

    @Override
    public void onLinearDistanceToRouteEndChanged(double distance) {
    }

    /**
     * The bearing is the turn from the user's heading to the next waypoint, or back to the track
     * while off it.
     */
    @Override
    public void onBearingChanged(double bearing) {
        View view = getView();
        if (view == null) {
            return;
        }
        // The view that rotates follows the last state from showState. WaitForRoute rotates the
        // pointer that is shown while off the track and may signal; every other state rotates the
        // bearing arrow, which showState shows only in RouteNavigation.
        if (state == NavigationState.WaitForRoute) {
            view.findViewById(IdResources.geigerPointer).setRotation((float) bearing);
            signalWhenFacingTrack(bearing);
        } else {
            view.findViewById(IdResources.bearingArrow).setRotation((float) bearing);
        }
    }

    @Override
    public void onMatchedLocationChanged(MatchedLocation matchedLocation) {
        if (service == null || mapFragment == null) {
            return;
        }
        // The points the service returns for the matched position replace the drawn route; null
        // keeps the current drawing.
        ArrayList<TrackPoint> rest = service.redrawRouteFrom(matchedLocation);
        if (rest != null) {
            mapFragment.updateMap(rest);
        }
    }

    /**
     * Off the track: asks the provider for a new track from the current position, off the main
     * thread, once at a time. The new track replaces the old one in the service and on the map.
     */
    @Override
    public void onRerouting() {
        // One reroute at a time; without a provider, as after recreation, there is no rerouting.
        if (rerouting || reroutingProvider == null) {
            return;
        }
        rerouting = true;
        // Posted, so the map has this fix before the position is read.
        handler.post(() -> {
            Location location = mapFragment == null ? null : mapFragment.getCurrentLocation();
            // If no position is known, this attempt ends and clears the flag, so the next
            // onRerouting can try again.
            if (location == null) {
                rerouting = false;
                return;
            }
            // The provider call runs on its own thread. A RuntimeException is logged and treated
            // as no track, so the flag is still cleared on the main thread.
            new Thread(() -> {
                ArrayList<TrackPoint> track = null;
                try {
                    track = reroutingProvider.getReroutingTrackPoints(location);
                } catch (RuntimeException e) {
                    android.util.Log.w("NavigationFragment", "rerouting failed", e);
                }
                ArrayList<TrackPoint> newTrack = track;
                handler.post(() -> onReroutingTrack(newTrack));
            }, "rerouting").start();
        });
    }

    private void onReroutingTrack(ArrayList<TrackPoint> track) {
        rerouting = false;
        // A track needs at least two points to form an edge. A null or too short track, or a
        // destroyed view, keeps the old track.
        if (track == null || track.size() < 2 || getView() == null) {
            return;
        }
        trackPoints = track;
        // Writing the track into the arguments lets a recreated fragment restore the new track in
        // onCreate.
        if (getArguments() != null) {
            getArguments().putParcelableArrayList(TRACK_POINTS, track);
        }
        mapFragment.reloadMap(track, color);
        if (service != null) {
            // The service switches to the new track and reports again, as it does in
            // onServiceConnected.
            service.setTrackPoints(track);
            service.notifyDelegate();
        }
    }

    @Override
    public void onDestinationReached(Location location) {
        onLocationChanged(location);
    }

    @Override
    public void onStartStopFound(TrackPoint start, TrackPoint stop) {
    }

    /* PRIVATE */

    private void showState(NavigationState state) {
        // The state is stored before the view check, so a state that arrives without a view still
        // steers onBearingChanged.
        this.state = state;
        View view = getView();
        if (view == null) {
            return;
        }
        // WaitForGPS shows the waiting text. RouteNavigation shows the icon, the command distance,
        // the arrow and the finish distance. NavigationFinished shows the icon and the finish
        // text. WaitForRoute shows the track distance, the pointer and the setting bar. Any other
        // state hides all of these views.
        boolean navigating = state == NavigationState.RouteNavigation || state == NavigationState.NavigationFinished;
        boolean offTrack = state == NavigationState.WaitForRoute;
        view.findViewById(IdResources.waitingForGps).setVisibility(state == NavigationState.WaitForGPS ? View.VISIBLE : View.GONE);
        view.findViewById(IdResources.imageView).setVisibility(navigating ? View.VISIBLE : View.GONE);
        view.findViewById(IdResources.commandDistanceTextView).setVisibility(state == NavigationState.RouteNavigation ? View.VISIBLE : View.GONE);
        view.findViewById(IdResources.bearingArrow).setVisibility(state == NavigationState.RouteNavigation ? View.VISIBLE : View.GONE);
        view.findViewById(IdResources.finishDistanceTextView).setVisibility(navigating ? View.VISIBLE : View.GONE);
        view.findViewById(IdResources.distanceToTrack).setVisibility(offTrack ? View.VISIBLE : View.GONE);
        view.findViewById(IdResources.geigerPointer).setVisibility(offTrack ? View.VISIBLE : View.GONE);
        view.findViewById(IdResources.settingBar).setVisibility(offTrack ? View.VISIBLE : View.GONE);
        // The finished state replaces the icon with the finish image and the finish text with the
        // arrival message.
        if (state == NavigationState.NavigationFinished) {
            ((ImageView) view.findViewById(IdResources.imageView)).setImageResource(DrawableResources.finish);
            setText(IdResources.finishDistanceTextView, getString(StringResources.tts_you_have_reached_destination));
        }
    }

    /**
     * Only left, half left, right, half right and destination have icons; any other maneuver gives
     * 0, meaning no icon.
     */
    private static int drawableFor(ManeuverType type) {
        switch (type) {
            case TurnLeft:
                return DrawableResources.left;
            case TurnLeftHalf:
                return DrawableResources.half_left;
            case TurnRight:
                return DrawableResources.right;
            case TurnRightHalf:
                return DrawableResources.half_right;
            case DestinationReached:
                return DrawableResources.finish;
            default:
                return 0;
        }
    }

    /**
     * Below 1000 m in metres, from there in kilometres.
     */
    private String formatDistance(double distance) {
        // Example: 850 uses the metre format with 850, and 2400 uses the kilometre format with
        // 2.4.
        return distance < 1000
                ? getString(StringResources.navigation_distance_format_m, distance)
                : getString(StringResources.navigation_distance_format_km, distance / 1000.0);
    }

    private void setText(int id, String text) {
        View view = getView();
        // Does nothing without a view, because callbacks can arrive before or after the view
        // exists.
        if (view != null) {
            ((TextView) view.findViewById(id)).setText(text);
        }
    }

    /**
     * Sound (0) beeps, vibration (1) vibrates, mute (2) gives nothing.
     */
    private void signalWhenFacingTrack(double bearing) {
        long now = android.os.SystemClock.uptimeMillis();
        // Example: a bearing of -15 signals if the last signal was 3 s ago. A bearing of 25, or
        // any bearing 1.5 s after the last signal, does not.
        if (Math.abs(bearing) > SIGNAL_ANGLE || now - lastSignal < SIGNAL_INTERVAL || getContext() == null) {
            return;
        }
        // The time is recorded in every mode, mute included, so the interval applies whatever the
        // status.
        lastSignal = now;
        int status = preferences.getLastStatus();
        if (status == 0) {
            // Created once, on the notification stream at volume 80, and released in
            // onDestroyView.
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } else if (status == 1) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(150);
            }
        }
    }
}
