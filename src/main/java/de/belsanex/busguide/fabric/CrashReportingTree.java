package de.belsanex.busguide.fabric;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree for release logs: warnings and errors go to the crash reporter, while the user
 * leaves crash reporting switched on; lower priorities are dropped.
 */
public class CrashReportingTree extends Timber.Tree {

    private final FabricPresenter fabricPresenter;

    public CrashReportingTree(FabricPresenter fabricPresenter) {
        this.fabricPresenter = fabricPresenter;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN && fabricPresenter.isFabricEnable();
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Crashlytics.log(priority, tag, message);
        if (t != null && priority >= Log.ERROR) {
            Crashlytics.logException(t);
        }
    }
}
