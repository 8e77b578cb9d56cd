/*
 * A plain stand-in of Answers, the analytics service (stubs/, see README): the service can't be had here, so
 * logCustom writes the event to android.util.Log and keeps nothing.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.d("Answers", event.toString());
    }
}
