/*
 * Passes every log entry unchanged to Android's logcat through Log.println.
 */
package app.performance;

import android.util.Log;

public final class LogcatLogger implements LogSink {
    @Override public void onLogEntry(int level, String tag, String entry) {
        Log.println(level, tag, entry);
    }
}
