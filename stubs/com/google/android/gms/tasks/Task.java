// Stand-in for Play services' Task: the stand-in's tasks are complete when handed out, so a success listener
// gets the result when it is added, on the caller's thread; none of them fails (stubs/, see README).
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;

    Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
