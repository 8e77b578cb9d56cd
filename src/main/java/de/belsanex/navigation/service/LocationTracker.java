/*
 * Wraps the fused location provider client so that one listener at a time receives high-accuracy
 * position fixes. addLocationListener stores the listener and starts updates through a single
 * shared callback, which forwards the newest location of each result. removeLocationListener stops
 * those updates but leaves the stored listener in place.
 */
package de.belsanex.navigation.service;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationTracker {

    private FusedLocationProviderClient fusedLocationClient;
    private LocationUpdateListener locationListener;

    /**
     * Only the newest fix of each delivered batch is forwarded. The null check covers results that
     * arrive while no listener has been stored.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationListener != null) {
                locationListener.onLocationChanged(locationResult.getLastLocation());
            }
        }
    };

    public interface LocationUpdateListener {
        void onLocationChanged(Location location);
    }

    public LocationTracker(final Context context) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    public void addLocationListener(final LocationUpdateListener listener) {
        this.locationListener = listener;

        // Asks for a fix about every 10000 ms and accepts one as often as every 2000 ms when other
        // clients already receive positions.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(2000);

        // A null looper makes callbacks run on the calling thread's looper, so this must be called
        // from a thread that has one.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    public void removeLocationListener() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }
}
