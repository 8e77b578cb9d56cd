/*
 * Reports whether a request succeeded or failed, passing the failure's cause.
 */
package app.net.callback;

public interface RequestCallback {
    void onRequestSucceeded();

    void onRequestFailed(Throwable error);
}
