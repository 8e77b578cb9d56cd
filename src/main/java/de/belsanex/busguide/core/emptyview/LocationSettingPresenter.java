/*
 * Relays two local broadcast actions to the bound view as one callback, without telling them
 * apart. Calling setView registers the receiver with the given LocalBroadcastManager, once.
 * Calling destroy removes it. So a view must be set before any broadcast can reach it, and destroy
 * must run before the presenter is dropped.
 */
package de.belsanex.busguide.core.emptyview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import de.belsanex.busguide.core.baseclasses.BasePresenter;

/**
 * Tells the view when the user comes back from the location settings or the app's permission
 * settings, which MainActivity announces as local broadcasts.
 */
public class LocationSettingPresenter extends BasePresenter<LocationSettingPresenter.View> {

    /**
     * The actions of MainActivity.LOCATION_ENABLE_ACTION and PERMISSION_ENABLE_ACTION.
     */
    static final String LOCATION_ENABLE_ACTION = "LOCATION_ENABLE_ACTION";
    static final String PERMISSION_ENABLE_ACTION = "PERMISSION_ENABLE_ACTION";

    private final LocalBroadcastManager localBroadcastManager;

    /**
     * Both actions lead to the same view call. The null check covers a broadcast that arrives
     * while no view is set.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (view != null) {
                view.onLocationPermissionOrSettingChanged();
            }
        }
    };

    /**
     * Stops repeated setView calls from registering the same receiver twice, and lets destroy skip
     * unregistering a receiver that was never registered.
     */
    private boolean registered;

    public LocationSettingPresenter(LocalBroadcastManager localBroadcastManager) {
        this.localBroadcastManager = localBroadcastManager;
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        if (!registered) {
            IntentFilter filter = new IntentFilter(LOCATION_ENABLE_ACTION);
            filter.addAction(PERMISSION_ENABLE_ACTION);
            localBroadcastManager.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    @Override
    public void destroy() {
        if (registered) {
            localBroadcastManager.unregisterReceiver(receiver);
            // Resetting the flag lets a later setView register the receiver again.
            registered = false;
        }
        super.destroy();
    }

    public interface View extends BasePresenter.BaseView {
        void onLocationPermissionOrSettingChanged();
    }
}
