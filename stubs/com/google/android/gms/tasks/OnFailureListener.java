// Stand-in for Play services' OnFailureListener (stubs/, see README).
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
