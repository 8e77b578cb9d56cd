/*
 * Registers one local-broadcast receiver for BLE_ENABLE_ACTION the first time a view is set and
 * unregisters it in destroy. Each matching broadcast calls onBleEnabled on whatever view is set at
 * that moment. The registered flag pairs the two calls, so repeated setView calls add no second
 * receiver and destroy before setView skips the unregister.
 */
package de.belsanex.busguide.core.emptyview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import de.belsanex.busguide.core.baseclasses.BasePresenter;

/**
 * Tells the view when the user comes back from the request to switch Bluetooth on, which
 * MainActivity announces as a local broadcast.
 */
public class BleSettingPresenter extends BasePresenter<BleSettingPresenter.View> {

    /**
     * The action of MainActivity.BLE_ENABLE_ACTION.
     */
    static final String BLE_ENABLE_ACTION = "BLE_ENABLE_ACTION";

    private final LocalBroadcastManager localBroadcastManager;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives while the view is null is dropped, not queued.
            if (view != null) {
                view.onBleEnabled();
            }
        }
    };

    private boolean registered;

    public BleSettingPresenter(LocalBroadcastManager localBroadcastManager) {
        this.localBroadcastManager = localBroadcastManager;
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        if (!registered) {
            localBroadcastManager.registerReceiver(receiver, new IntentFilter(BLE_ENABLE_ACTION));
            registered = true;
        }
    }

    @Override
    public void destroy() {
        if (registered) {
            localBroadcastManager.unregisterReceiver(receiver);
            registered = false;
        }
        // Unregistering before the base teardown stops further broadcasts from reaching this
        // presenter. Because the flag is reset, a new setView after destroy registers again.
        super.destroy();
    }

    public interface View extends BasePresenter.BaseView {
        void onBleEnabled();
    }
}
