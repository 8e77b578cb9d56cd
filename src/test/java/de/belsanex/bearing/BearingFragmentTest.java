/*
 * Drives the compass fragment inside a plain FragmentActivity, using shadowed sensor, location and
 * vibrator services. The test registers the accelerometer and magnetometer, opens the fragment for
 * a target 0.001 degrees north of the device, and turns the vibration signal on. It then feeds
 * sensor readings and a GPS fix and checks the distance text, the rotation of the arrow and
 * whether the phone vibrates.
 */
package de.belsanex.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import de.belsanex.bearing.i.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The compass screen: the arrow turns from the heading the sensors give to the target; facing it
 * gives the chosen signal.
 */
@RunWith(RobolectricTestRunner.class)
public class BearingFragmentTest {

    /**
     * The application whose system services the shadows replace.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    /** The device lies flat, its top towards the given field direction (x east, y north). */
    private void face(float magneticX, float magneticY) {
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        // Sends many identical reading pairs so a heading that moves gradually towards new
        // readings can settle near the final direction.
        for (int i = 0; i < 80; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[] {magneticX, magneticY, -40}).build());
        }
    }

    @Test
    public void pointsToTheTargetFromTheHeading() {
        // Location permission is granted before the fragment starts, so it can receive the
        // simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BearingFragment.newInstance(new GeoPoint(51.001, 7.0))).commitNow();
        // Clicking this button turns on vibration as the signal for facing the target, which the
        // last check depends on.
        activity.findViewById(ViewIds.button_vibration).performClick();

        // facing east: the target in the north is a quarter turn to the left
        face(-30, 0);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.0);
        location.setLongitude(7.0);
        location.setAccuracy(5);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // Idling the main looper delivers the simulated location before the view checks.
        shadowOf(Looper.getMainLooper()).idle();
        // 0.001 degrees of latitude is about 111 m; the accuracy is the 5 m set on the fix.
        assertEquals("Entfernung: 111 m\nGenauigkeit: 5 m", ((TextView) activity.findViewById(ViewIds.info_tv)).getText().toString());
        // The arrow rotation is allowed 1 degree of error, since the heading comes from smoothed
        // sensor readings.
        assertEquals(-90, activity.findViewById(ViewIds.bearing_arrow).getRotation(), 1);
        // No vibration yet, because the device faces a quarter turn away from the target.
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());

        // facing north: straight ahead, and the phone vibrates
        face(0, 30);
        assertEquals(0, activity.findViewById(ViewIds.bearing_arrow).getRotation(), 1);
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }
}
