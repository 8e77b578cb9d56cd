/*
 * Shows an arrow turned from the user's heading toward a fixed target, with distance and fix
 * accuracy, and beeps or vibrates when the user faces the target. Accelerometer and magnetometer
 * readings update the heading in onSensorChanged, and location fixes arrive in onLocationChanged.
 * Both paths end in update, which redraws the arrow and text and may give the signal. Sensors are
 * registered in onResume and location updates once permission is granted; onPause removes both and
 * frees the tone generator. The chosen signal mode lives in StatusPreferences: the radio group
 * writes it and each signal reads it.
 */
package de.belsanex.bearing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.belsanex.bearing.i.GeoPoint;
import de.belsanex.bearing.j.BearingCalculator;
import de.belsanex.bearing.j.StatusPreferences;

import app.resources2.LayoutIds;

/**
 * Compass to a target: an arrow turned from the user's heading to the target, the distance to it
 * and the accuracy of the fix. Facing the target gives a beep or a vibration, as chosen.
 */
public class BearingFragment extends Fragment implements SensorEventListener, LocationListener {

    /**
     * Argument key under which newInstance stores the target GeoPoint and onCreate reads it back.
     */
    private static final String TARGET = "TARGET";
    /**
     * Facing the target within this many degrees gives the chosen signal, at most every 2 s.
     */
    private static final int SIGNAL_ANGLE = 15;
    /**
     * Minimum gap in milliseconds between two signals, measured on the uptime clock.
     */
    private static final long SIGNAL_INTERVAL = 2000;

    private Location target;
    private Location location;
    private StatusPreferences statusPreferences;
    private SensorManager sensorManager;
    private LocationManager locationManager;
    private float[] accelerometerValues;
    private float[] magneticValues;
    /**
     * Last heading in degrees. It stays 0 until the first usable sensor pair, and update uses it
     * even before then.
     */
    private float heading;
    /**
     * Starts one interval in the past so the very first facing signals at once: at uptime 0, 0 -
     * (-2000) = 2000, which is not below the interval.
     */
    private long lastSignal = -SIGNAL_INTERVAL;
    private ToneGenerator toneGenerator;

    /**
     * Stores the target under TARGET. onCreate casts that argument back without a null check, so a
     * fragment built without this method fails there.
     */
    public static Fragment newInstance(GeoPoint target) {
        BearingFragment fragment = new BearingFragment();
        Bundle args = new Bundle();
        args.putSerializable(TARGET, target);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusPreferences = new StatusPreferences(getContext());
        GeoPoint point = (GeoPoint) getArguments().getSerializable(TARGET);
        // The target becomes a Location so distanceTo and the calculator can work with two
        // Locations.
        target = new Location("target");
        target.setLatitude(point.getLatitude());
        target.setLongitude(point.getLongitude());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_bearing, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup segmentedControl = view.findViewById(ViewIds.segmented_control);
        int status = statusPreferences.getLastStatus();
        // Status 0 checks sound, 1 checks vibration and anything else checks mute, the same
        // mapping signalWhenFacingTarget uses.
        segmentedControl.check(status == 0 ? ViewIds.button_sound : status == 1 ? ViewIds.button_vibration : ViewIds.button_mute);
        // Each choice is saved at once. signalWhenFacingTarget reads the stored status at every
        // signal, so a switch applies from the next one.
        segmentedControl.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == ViewIds.button_sound) {
                statusPreferences.setSound();
            } else if (checkedId == ViewIds.button_vibration) {
                statusPreferences.setVibration();
            } else {
                statusPreferences.setMute();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // A missing sensor manager is treated like a missing sensor, so the error text shows
        // instead of a crash.
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer == null || magnetometer == null) {
            showError(StringIds.error_sensor);
        } else {
            // Both sensors are needed, because onSensorChanged computes the rotation matrix only
            // after each has delivered a reading.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
        // Location updates are not registered here; they start in onLocationGranted.
        PermissionHelper.requestLocation(this);
    }

    @Override
    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (locationManager != null) {
            // Clearing locationManager lets onLocationGranted register again after the next
            // resume.
            locationManager.removeUpdates(this);
            locationManager = null;
        }
        if (toneGenerator != null) {
            // Released on pause and created again lazily on the next beep.
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @SuppressLint("MissingPermission")
    void onLocationGranted() {
        // If updates are already registered or the fragment has no context, nothing happens, so
        // repeated grants never register twice.
        if (locationManager != null || getContext() == null) {
            return;
        }
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            // Every enabled provider except the passive one is asked for a fix every second with
            // no minimum distance. Whichever provider answers latest sets the location.
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, 1000, 0, this);
            }
        }
    }

    void onLocationNeverAskAgain() {
        showDeniedForLocation();
    }

    void showDeniedForLocation() {
        showError(StringIds.permission_location_denied);
    }

    /* LocationListener */

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        update();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /* SensorEventListener */

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The copies keep each stored reading independent of the event's array.
            accelerometerValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = event.values.clone();
        }
        // No heading can be computed until both sensor types have reported at least once.
        if (accelerometerValues == null || magneticValues == null) {
            return;
        }
        float[] rotation = new float[9];
        // When the readings give no usable matrix, the heading keeps its last value.
        if (SensorManager.getRotationMatrix(rotation, null, accelerometerValues, magneticValues)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            float azimuth = (float) Math.toDegrees(orientation[0]);
            // The azimuth from getOrientation runs from -180 to 180 degrees. Negative values are
            // moved into 0..360 (e.g. -90 becomes 270) before the calculator combines the azimuth
            // with the previous heading.
            heading = BearingCalculator.calculateHeading(heading, azimuth < 0 ? azimuth + 360f : azimuth);
            update();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /* PRIVATE */

    private void update() {
        View view = getView();
        // Both a view and a location fix are required; sensor events before the first fix only
        // change the heading.
        if (view == null || location == null) {
            return;
        }
        int rotation = BearingCalculator.calculateRotation(location, target, heading);
        view.findViewById(ViewIds.bearing_arrow).setRotation(rotation);

        float distance = location.distanceTo(target);
        // Below 1000 m the meter format gets the raw distance. From 1000 m on, the kilometer
        // format gets the distance divided by 1000, e.g. 2500 m passes 2.5.
        String distanceText = distance < 1000
                ? getString(StringIds.bearing_distance_format_m, distance)
                : getString(StringIds.bearing_distance_format_km, distance / 1000f);
        String accuracyText = getString(StringIds.bearing_distance_format_m, location.getAccuracy());
        ((TextView) view.findViewById(ViewIds.info_tv)).setText(getString(StringIds.title_distance) + ": " + distanceText
                + "\n" + getString(StringIds.title_accuracy) + ": " + accuracyText);
        signalWhenFacingTarget(rotation);
    }

    /**
     * Does nothing when the fragment has no view, so errors raised then are not shown.
     */
    private void showError(int text) {
        View view = getView();
        if (view != null) {
            TextView error = view.findViewById(ViewIds.error_tv);
            error.setText(text);
            error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sound (0) beeps, vibration (1) vibrates, mute (2) gives nothing.
     */
    private void signalWhenFacingTarget(int rotation) {
        long now = SystemClock.uptimeMillis();
        // Signals only within 15 degrees either side and at least 2 s after the last signal.
        // Rotation -10 at 5000 ms signals and the next is possible from 7000 ms, while rotation 20
        // never signals.
        if (Math.abs(rotation) > SIGNAL_ANGLE || now - lastSignal < SIGNAL_INTERVAL) {
            return;
        }
        // The time is recorded even in mute mode, so mute keeps the same 2 s spacing.
        lastSignal = now;
        int status = statusPreferences.getLastStatus();
        if (status == 0) {
            if (toneGenerator == null) {
                // Created on first use, at volume 80 on the notification stream, and kept until
                // onPause releases it.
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
