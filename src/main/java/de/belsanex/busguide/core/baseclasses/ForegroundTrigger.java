package de.belsanex.busguide.core.baseclasses;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks that act each time the app comes to the foreground, that is when the first of
 * its activities starts.
 */
public abstract class ForegroundTrigger implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities between onStart and onStop.
     */
    private int started = 0;

    /**
     * Set when an activity stops only to be recreated for a configuration change.
     */
    private boolean changingConfiguration = false;

    protected abstract void onForeground();

    @Override
    public void onActivityStarted(Activity activity) {
        if (changingConfiguration) {
            changingConfiguration = false;
        } else if (started++ == 0) {
            onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity != null && activity.isChangingConfigurations()) {
            changingConfiguration = true;
        } else if (started > 0) {
            started--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
