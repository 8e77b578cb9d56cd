package de.belsanex.busguide.messageoftheday;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Asks for the message of the day each time the app comes to the foreground, that is when the
 * first of its activities starts. The activities' presenters have subscribed in onCreate by then.
 */
public class MessageOfTheDayTrigger implements Application.ActivityLifecycleCallbacks {

    private final MessageOfTheDayRepository repository;

    /**
     * Activities between onStart and onStop.
     */
    private int started = 0;

    public MessageOfTheDayTrigger(MessageOfTheDayRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            repository.loadIfNeeded();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) {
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
