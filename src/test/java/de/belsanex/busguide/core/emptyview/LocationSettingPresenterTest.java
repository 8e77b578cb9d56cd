/*
 * Verifies that the location and Bluetooth setting presenters react to local broadcasts by calling
 * their attached views, and stop reacting once destroyed. Both presenters share one
 * LocalBroadcastManager. Broadcasts are sent synchronously, so the counters are updated before
 * each assert.
 */
package de.belsanex.busguide.core.emptyview;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationSettingPresenterTest {

    private final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
    private int locationChanges;
    private int bleChanges;

    @Test
    public void returningFromTheSettingsReachesTheAttachedViewsUntilTheyAreDestroyed() {
        LocationSettingPresenter location = new LocationSettingPresenter(broadcasts);
        BleSettingPresenter ble = new BleSettingPresenter(broadcasts);
        location.setView(() -> locationChanges++);
        ble.setView(() -> bleChanges++);

        // The location presenter reacts to both the location and the permission action, giving two
        // calls. The Bluetooth presenter counts only its own action.
        broadcasts.sendBroadcastSync(new Intent("LOCATION_ENABLE_ACTION"));
        broadcasts.sendBroadcastSync(new Intent("PERMISSION_ENABLE_ACTION"));
        broadcasts.sendBroadcastSync(new Intent("BLE_ENABLE_ACTION"));
        assertEquals(2, locationChanges);
        assertEquals(1, bleChanges);

        location.destroy();
        ble.destroy();
        // After destroy, the same actions leave both counters unchanged.
        broadcasts.sendBroadcastSync(new Intent("LOCATION_ENABLE_ACTION"));
        broadcasts.sendBroadcastSync(new Intent("BLE_ENABLE_ACTION"));
        assertEquals(2, locationChanges);
        assertEquals(1, bleChanges);
    }
}
