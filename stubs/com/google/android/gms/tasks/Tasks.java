// Stand-in for Play services' Tasks: a task that already has its result (stubs/, see README).
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }
}
