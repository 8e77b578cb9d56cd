/*
 * Drives BatteryOptimizationExtension through a fragment in a Robolectric activity, counting in
 * started how often the journey-start callback runs.
 */
package de.belsanex.busguide.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Before a journey starts, the user is asked to exempt the app from battery optimisation; the
 * journey starts once exempt, or after agreeing.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizationExtensionTest {

    private int started;

    @Test
    public void asksOnceNotExemptAndStartsAfterTheUserAgrees() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the headless fragment immediately, so the extension can reach its
        // activity right away.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "route").commitNow();
        BatteryOptimizationExtension extension = new BatteryOptimizationExtension();

        // The callback is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        extension.checkBatteryOptimization(fragment, () -> {
            started++;
            return Unit.INSTANCE;
        });
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        // The request names this app through a package: URI built from its package name.
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());
        // Only RESULT_OK for request code 911 starts the journey; a cancel leaves started at 0.
        extension.onActivityResult(911, Activity.RESULT_CANCELED);
        assertEquals(0, started);
        extension.onActivityResult(911, Activity.RESULT_OK);
        assertEquals(1, started);

        // Once the PowerManager shadow reports the app as exempt, no settings screen opens and the
        // callback runs straight away, bringing started to 2.
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        extension.checkBatteryOptimization(fragment, () -> {
            started++;
            return Unit.INSTANCE;
        });
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, started);
    }
}
