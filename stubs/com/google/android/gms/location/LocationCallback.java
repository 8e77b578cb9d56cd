// Stand-in for Play services' LocationCallback (stubs/, see README).
package com.google.android.gms.location;

public abstract class LocationCallback {

    public abstract void onLocationResult(LocationResult result);
}
