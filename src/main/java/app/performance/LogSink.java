/*
 * Callback contract that receives each log entry along with its level and tag.
 */
package app.performance;

public interface LogSink {
    void onLogEntry(int level, String tag, String entry);
}
