/*
 * A plain stand-in of Crashlytics, the crash reporting service (stubs/, see README): the service can't be had
 * here, so what would be reported is written to android.util.Log.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag != null ? tag : TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception reported", throwable);
    }
}
