// Stand-in for Play services' PendingResult: the stand-in's calls have their result at once, so the callback
// gets it when it is set (stubs/, see README).
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
