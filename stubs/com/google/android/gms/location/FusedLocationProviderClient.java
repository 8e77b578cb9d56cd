// Stand-in for Play services' FusedLocationProviderClient: location updates from the platform providers
// (PlatformLocations), one location a result (stubs/, see README).
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import java.util.Collections;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        PlatformLocations.request(context, callback, request,
                location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location))), looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        PlatformLocations.remove(callback);
    }
}
