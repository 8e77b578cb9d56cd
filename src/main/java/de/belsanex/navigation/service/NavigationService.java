/*
 * Runs a bound Android service that guides the user along a loaded tour. setTrackPoints loads a
 * NavigationTour and only then registers location updates and the accelerometer and magnetometer,
 * so both callbacks always find a tour. Each accepted fix is matched against the tour and moves a
 * state machine through WaitForGPS, WaitForRoute, RouteNavigation and NavigationFinished. The
 * resulting state, distances, bearings and commands are fanned out to every registered
 * NavigationListener, and staged German speech announcements follow. The compass callback keeps a
 * smoothed heading that both callbacks turn into bearings. Clients bind through LocalBinder,
 * register with setDelegate, and can call notifyDelegate to replay the last fix with a full
 * refresh.
 */
package de.belsanex.navigation.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import de.belsanex.bearing.j.BearingCalculator;
import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationCommand;
import de.belsanex.navigation.beans.NavigationTour;
import de.belsanex.navigation.beans.TrackPoint;

import app.resources2.StringResources;
import f.a.c.listener.NavigationListener;
import f.a.c.maneuver.ManeuverType;
import f.a.c.maneuver.NavigationState;
import f.a.c.navigation.NavigationPreferences;
import permissions.dispatcher.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NavigationService extends Service {
    private final IBinder binder = new LocalBinder();
    private NavigationTour tour;
    /**
     * loadTour resets this to WaitForGPS whenever a new tour is loaded.
     */
    private NavigationState state = NavigationState.WaitForGPS;
    private NavigationCommand currentCommand;
    private MatchedLocation matchedLocation;
    private NavigationPreferences settings;

    private TextToSpeech tts;
    /**
     * Set only in onInit, and only once German speech is available.
     */
    private boolean ttsReady = false;
    /**
     * Switched from outside; speech needs both this flag and ttsReady.
     */
    private boolean ttsWorking = false;
    /**
     * Counts the warning stages already spoken for the current state or command. It is reset to 0
     * whenever either of them changes, so the announcements start again.
     */
    private int ttsStage;
    /**
     * Makes the next accepted fix resend the state, the command and the start and stop points even
     * when none of them changed. It is cleared only after a fix has been accepted.
     */
    private boolean forceNotify = false;
    private Location lastLocation;
    /**
     * loadTour sets this to the final point of a non-empty tour, which is used for the
     * straight-line distance to the end.
     */
    private TrackPoint lastTrackPoint = new TrackPoint();
    private double heading;
    private boolean readNavigationFinished = true;

    private SensorManager sensorManager;
    Sensor accelerometer;
    Sensor magnetometer;

    /**
     * Latest raw readings, cloned because the framework may reuse SensorEvent.values arrays.
     */
    float[] accelerometerValues;
    float[] magneticValues;
    /**
     * Carried from event to event as the previous value for the smoothing in BearingCalculator.
     */
    private float smoothedHeading = 0f;

    /**
     * Each loop over this list walks a copy, so a listener can remove itself during a callback
     * without a ConcurrentModificationException.
     */
    private List<NavigationListener> delegates;

    /**
     * Treated as meters: compared against 30 and 75 and formatted by formatDistance.
     */
    protected double distanceToRouteEnd;
    protected double distanceToWaypoint;

    /**
     * The route last returned by redrawRouteFrom.
     */
    private ArrayList<TrackPoint> drawnRoute;

    private LocationTracker locationTracker;

    private SensorEventListener sensorListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues = event.values.clone();
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues = event.values.clone();
            }
            // A heading needs both sensors, so nothing happens until each has reported at least
            // once.
            if (accelerometerValues != null && magneticValues != null) {
                float[] R = new float[9];
                // getRotationMatrix returns false when the readings can't be used, for example in
                // free fall, and the event is then skipped.
                if (SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticValues)) {
                    float[] outR = new float[9];
                    // Korrektur in Abhängigkeit von der Gerätelage
                    int rotation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getRotation();

                    // Remaps the axes for the display rotation so that the azimuth refers to the
                    // top of the screen rather than to the device's natural orientation.
                    switch (rotation) {
                        case Surface.ROTATION_90:
                            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, outR);
                            break;
                        case Surface.ROTATION_180:
                            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, outR);
                            break;
                        case Surface.ROTATION_270:
                            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, outR);
                            break;
                        case Surface.ROTATION_0:
                            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_X, SensorManager.AXIS_Y, outR);
                    }

                    float[] orientation = new float[3];
                    SensorManager.getOrientation(outR, orientation);
                    // azimut
                    float headingDeg = (float) (orientation[0] * 180.0f / Math.PI);
                    // normalise to 0..360
                    if (headingDeg < 0) {
                        headingDeg += 360f;
                    }
                    smoothedHeading = BearingCalculator.calculateHeading(smoothedHeading, headingDeg);
                    heading = smoothedHeading;

                    // Bearings are pushed only once a matched location exists. In WaitForRoute
                    // they point toward the track, and in RouteNavigation toward the next
                    // waypoint.
                    if (matchedLocation != null) {
                        if (state == NavigationState.WaitForRoute) {
                            for (NavigationListener listener : new ArrayList<>(delegates)) {
                                if (listener != null) {
                                    listener.onBearingChanged(tour.bearingToTrackWithHeading(heading));
                                }
                            }
                        } else if (state == NavigationState.RouteNavigation) {
                            for (NavigationListener listener : new ArrayList<>(delegates)) {
                                if (listener != null) {
                                    listener.onBearingChanged(tour.bearingToWaypointWithHeading(heading));
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Runs the navigation state machine once for each position fix.
     */
    final LocationTracker.LocationUpdateListener locationListener = new LocationTracker.LocationUpdateListener() {

        public void onLocationChanged(final Location location) {
            NavigationState oldState;
            NavigationState newState;
            boolean stateChanged = false;
            final NavigationService service = NavigationService.this;

            Log.d("NavigationService", "onLocationChanged " + location);

            // Fixes that are null or less accurate than 100 m are dropped. An accuracy of exactly
            // 100 m is still accepted.
            if (location != null && !(location.getAccuracy() > 100f)) {
                lastLocation = location;
                oldState = state;
                // Reports the straight-line distance from the fix to the tour's final point. This
                // is skipped while that point has a latitude or longitude of zero.
                if (service.lastTrackPoint != null && service.lastTrackPoint.getLat() != 0.0
                        && service.lastTrackPoint.getLon() != 0.0) {
                    double distance = service.lastTrackPoint.distanceTo(new TrackPoint(
                            location.getLatitude(),
                            location.getLongitude()));
                    for (NavigationListener listener : new ArrayList<>(delegates)) {
                        if (listener != null) {
                            listener.onLinearDistanceToRouteEndChanged(distance);
                        }
                    }
                }
                tour.calculateOrientationForLocation(new TrackPoint(
                        location.getLatitude(),
                        location.getLongitude()));
                // A fix more than 50 from the track switches to WaitForRoute and triggers
                // onRerouting on every such fix. Otherwise a remaining distance of 30 or less
                // finishes navigation: 25 gives NavigationFinished, while 31 gives
                // RouteNavigation.
                if (tour.distanceFromTrack() > 50) {
                    state = NavigationState.WaitForRoute;
                    for (NavigationListener listener : new ArrayList<>(delegates)) {
                        if (listener != null) {
                            listener.onRerouting();
                        }
                    }
                } else {
                    matchedLocation = tour.matchedLocation();
                    if (matchedLocation != null) {
                        distanceToRouteEnd = tour
                                .remainingDistanceOnTrack(matchedLocation);
                        if (distanceToRouteEnd <= 30) {
                            state = NavigationState.NavigationFinished;
                        } else {
                            state = NavigationState.RouteNavigation;
                        }
                    } else {
                        state = NavigationState.RouteNavigation;
                    }
                }
                newState = state;

                if (newState != oldState) {
                    // Entering a new state restarts its announcements from the first stage.
                    ttsStage = 0;
                    stateChanged = true;
                }

                if (stateChanged || forceNotify) {
                    if (delegates != null) {
                        for (NavigationListener listener : new ArrayList<>(delegates)) {
                            listener.onStateChanged(state);
                        }
                    }
                }
                switch (state) {
                    case NavigationFinished: {
                        // Clears the saved tour id, start or stop index and direction only while a
                        // tour id is stored. onDestinationReached is still sent on every fix in
                        // this state.
                        if (settings.getLastTourId() > 0) {
                            settings.setLastTourId(0);
                            settings.setStartStopIndex(-1);
                            settings.setDirectionInverted(false);
                        }
                        for (NavigationListener listener : new ArrayList<>(delegates)) {
                            if (listener != null) {
                                listener.onDestinationReached(location);
                            }
                        }
                    }
                    break;

                    case RouteNavigation: {
                        // Losing the match falls back to WaitForGPS. Delegates were already told
                        // RouteNavigation in this pass and learn of the switch only through a
                        // later state comparison.
                        if (service.tour.matchedLocation() == null) {
                            state = NavigationState.WaitForGPS;
                        } else {
                            NavigationCommand nextCommand = service.tour
                                    .nextNavigationCommand();
                            boolean commandChanged = false;
                            // This compares references, so a command counts as changed only when
                            // the tour returns a different object.
                            if (nextCommand != currentCommand) {
                                currentCommand = nextCommand;
                                ttsStage = 0;
                                commandChanged = true;
                            }
                            if (commandChanged || forceNotify) {
                                if (delegates != null) {
                                    for (NavigationListener listener : new ArrayList<>(delegates)) {
                                        if (listener != null) {
                                            listener.onNextCommandChanged(currentCommand);
                                        }
                                    }
                                }
                            }

                            // Distance to the current command, which announceNextCommand uses to
                            // choose a warning stage.
                            distanceToWaypoint = service.tour
                                    .distanceToCommand(currentCommand);

                            for (NavigationListener listener : new ArrayList<>(delegates)) {
                                if (listener != null) {
                                    if (matchedLocation != null) {
                                        listener.onMatchedLocationChanged(matchedLocation);
                                    }
                                    listener.onDistanceToRouteEndChanged(distanceToRouteEnd);
                                    listener.onBearingChanged(tour.bearingToWaypointWithHeading(heading));
                                    listener.onDistanceToWaypointChanged(distanceToWaypoint);
                                }
                            }
                        }
                    }
                    break;

                    case WaitForRoute: {
                        // Clearing the command makes the first command after rejoining the route
                        // count as changed, so its announcements restart.
                        currentCommand = null;

                        for (NavigationListener listener : new ArrayList<>(delegates)) {
                            if (listener != null) {
                                listener.onDistanceToTrackChanged(tour.distanceFromTrack());
                                listener.onBearingChanged(tour.bearingToTrackWithHeading(heading));
                            }
                        }
                    }
                    break;
                }

                List<TrackPoint> points = tour.tourLocationArray;
                int length = points.size();

                // On a forced refresh the first and last tour points are sent. An empty tour skips
                // this.
                if (forceNotify && delegates != null && length > 0) {
                    for (NavigationListener listener : new ArrayList<>(delegates)) {
                        if (listener != null) {
                            listener.onStartStopFound(points.get(0), points.get(length - 1));
                        }
                    }
                }

                // Runs after the state, the command and the distances are updated, because the
                // announcement reads all of them.
                announceNextCommand();

                forceNotify = false;
            }
        }
    };


    /**
     * new Handler() binds to the calling thread's looper, so this must run on a looper thread. If
     * no fix has been accepted yet, the replay of a null location does nothing and forceNotify
     * stays set until a fix arrives.
     */
    public void notifyDelegate() {
        forceNotify = true;
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                locationListener.onLocationChanged(lastLocation);
            }
        });
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        settings = new NavigationPreferences(this);
        delegates = new ArrayList<>();

        final NavigationService service = this;
        OnInitListener initListener = new OnInitListener() {
            // Speech is enabled only for a successful init with German available. Otherwise a
            // toast appears and every call to speak stays silent.
            public void onInit(final int status) {
                if (status == TextToSpeech.SUCCESS) {
                    if (service.tts.isLanguageAvailable(Locale.GERMAN) >= TextToSpeech.LANG_AVAILABLE) {
                        service.tts.setLanguage(Locale.GERMAN);
                        service.ttsReady = true;
                    } else {
                        Toast.makeText(service,
                                StringResources.title_tts_error_german_not_installed,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(
                            service,
                            StringResources.title_tts_error_tts_not_installed,
                            Toast.LENGTH_SHORT).show();
                }
            }
        };
        tts = new TextToSpeech(this, initListener);
    }

    @Override
    public void onDestroy() {
        // Location updates and sensors are stopped before the speech engine is shut down.
        removeListener();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // After the process is killed, the system restarts the service and delivers the last
        // intent again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops the service once the user removes the app's task.
        stopSelf();
    }

    /**
     * Resetting the stage lets the stage that fits the current distance be spoken again. At 50 m
     * to the waypoint this gives the N70 "Gleich" phrase.
     */
    public void rePlaySound() {
        ttsStage = 0;
        announceNextCommand();
    }

    /**
     * Returns null when the route equals the one returned last time, so callers redraw only on a
     * change. A null route from the tour is stored and returned as it is.
     */
    public ArrayList<TrackPoint> redrawRouteFrom(MatchedLocation location) {
        ArrayList<TrackPoint> fullroute = tour.getTourFrom(location);
        if (fullroute != null && drawnRoute != null && drawnRoute.equals(fullroute)) {
            return null;
        }
        drawnRoute = fullroute;
        return fullroute;
    }

    public void removeDelegate(NavigationListener delegate) {
        if (delegate != null) {
            Log.v("NavigationService", "remove delegate:" + delegate.getClass().getName());
        }
        // Removes the first equal entry only.
        delegates.remove(delegate);
        Log.v("NavigationService", "delegate removed, " + delegates.size() + " left");
    }

    /**
     * Stops location and sensor delivery but keeps the tracker and manager references.
     */
    public void removeListener() {
        if (locationTracker != null) {
            locationTracker.removeLocationListener();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public void setDelegate(NavigationListener delegate) {
        if (delegate != null) {
            Log.v("NavigationService", "add delegate:" + delegate.getClass().getName());
        }
        if (delegates == null) {
            delegates = new ArrayList<>();
        }
        // Duplicates are not checked, so a delegate added twice receives each event twice.
        delegates.add(delegate);
    }

    public void setReadNavigationFinished(boolean flag) {
        readNavigationFinished = flag;
    }

    public void setTTSWorking(boolean working) {
        ttsWorking = working;
    }

    public void setTrackPoints(ArrayList<TrackPoint> trackPoints) {
        // Removes the old registrations first so that the old tracker and sensor listeners don't
        // keep delivering alongside the new ones.
        removeListener();
        loadTour(trackPoints);
        startListening();
    }

    public class LocalBinder extends Binder {
        public NavigationService getService() {
            return NavigationService.this;
        }
    }

    /**
     * Location updates start only when fine-location permission is granted; without it only the
     * compass runs. Each call creates a fresh LocationTracker.
     */
    private void startListening() {
        if (PermissionUtils.hasSelfPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationTracker = new LocationTracker(this);
            locationTracker.addLocationListener(locationListener);
        }

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager
                    .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (magnetometer != null) {
                sensorManager.registerListener(sensorListener, magnetometer,
                        SensorManager.SENSOR_DELAY_GAME);
            }
            if (accelerometer != null) {
                sensorManager.registerListener(sensorListener, accelerometer,
                        SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    /**
     * The list is copied, and a null list gives an empty tour. lastTrackPoint changes only for a
     * non-empty tour, so an empty tour keeps the previous end point.
     */
    private void loadTour(ArrayList<TrackPoint> trackPoints) {
        if (trackPoints == null) {
            trackPoints = new ArrayList<>();
        }
        ArrayList<TrackPoint> newTour = new ArrayList<>(trackPoints);
        tour = new NavigationTour("Walkway", newTour);
        matchedLocation = null;
        state = NavigationState.WaitForGPS;
        int length = trackPoints.size();
        if (length > 0) {
            lastTrackPoint = trackPoints.get(length - 1);
        }
    }

    /**
     * Chooses at most one phrase per call from the state and ttsStage. WaitForRoute is announced
     * once, and NavigationFinished once when readNavigationFinished is set. In RouteNavigation a
     * turn first seen at 200 m is spoken with its distance (stage 1), again as "Gleich" at 75 m or
     * less (stage 2) and as "Jetzt" at 30 m or less (stage 3). A command first seen at 20 m goes
     * straight to stage 3.
     */
    private void announceNextCommand() {
        if (!settings.getSoundEnabled()) {
            return;
        }

        String text = null;
        States currentState = null;
        ManeuverType command;

        if (state == NavigationState.WaitForRoute) {
            if (ttsStage > 0) {
                return;
            }
            ttsStage = 1;
            text = getString(StringResources.tts_route_left);
        } else if (state == NavigationState.RouteNavigation) {
            command = currentCommand.command;
            if (command == ManeuverType.TurnLeft) {
                text = getString(StringResources.tts_turn_left);
            } else if (command == ManeuverType.TurnLeftHalf) {
                text = getString(StringResources.tts_turn_half_left);
            } else if (command == ManeuverType.TurnRight) {
                text = getString(StringResources.tts_turn_right);
            } else if (command == ManeuverType.TurnRightHalf) {
                text = getString(StringResources.tts_turn_half_right);
            } else if (command == ManeuverType.DestinationReached
                    && readNavigationFinished) {
                text = getString(StringResources.tts_reached_destination);
            }

            // Maneuvers without a phrase, and DestinationReached while readNavigationFinished is
            // off, leave text null and stay silent.
            if (text != null) {
                // Each check also needs ttsStage to be below that stage, so every stage is spoken
                // at most once per command.
                if (ttsStage < 3 && distanceToWaypoint <= 30) {
                    currentState = States.N30;
                } else if (ttsStage < 2 && distanceToWaypoint <= 75) {
                    currentState = States.N70;
                } else if (ttsStage < 1) {
                    currentState = States.N120;
                }

                if (currentState != null) {
                    // stages are counted from 1
                    ttsStage = currentState.ordinal() + 1;
                    switch (currentState) {
                        case N120: {
                            text = "In " + formatDistance(distanceToWaypoint) + "n " + text;
                            break;
                        }
                        case N70: {
                            text = "Gleich " + text;
                            break;
                        }
                        case N30: {
                            if (((command == ManeuverType.DestinationReached && readNavigationFinished) || command != ManeuverType.DestinationReached)) {
                                text = "Jetzt " + text;
                            }
                            break;
                        }
                    }
                } else {
                    // No stage remains for this distance, so nothing is spoken.
                    text = null;
                }
            }
        } else if (state == NavigationState.NavigationFinished
                && readNavigationFinished) {
            if (ttsStage < 1) {
                text = getString(StringResources.tts_you_have_reached_destination);
                ttsStage = 1;
            }
        }
        speak(text);
    }

    private String formatDistance(double distance) {
        String distanceFormat = null;
        // Below 1000 the meter format gets the raw value; otherwise the kilometer format gets it
        // divided by 1000, so 1500 becomes 1.5.
        if (distance < 1000) {
            distanceFormat = String.format(
                    getString(StringResources.title_meter_format),
                    distance);
        } else {
            distanceFormat = String.format(
                    getString(StringResources.title_kilometer_format),
                    distance / 1000.0f);
        }
        return distanceFormat;
    }

    private void speak(String text) {
        if (text != null && ttsReady && ttsWorking) {
            // QUEUE_FLUSH cuts off any utterance still playing.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * tts warning stages
     */
    private enum States {
        /**
         * ordinal() + 1 gives stages 1 to 3, so the declared order must stay N120, N70, N30 to
         * match the stage comparisons in announceNextCommand.
         */
        N120, N70, N30
    }
}
