// Stand-in's engine for Play services' fused location (stubs/, see README): a request is served by the
// platform LocationManager's providers, all but "passive", and "gps" only at high accuracy. Each location a
// provider reports is handed on, no faster than the request's fastest interval and its smallest displacement
// (the LocationManager applies both), until the request's number of updates is reached or it is removed.
// Under Robolectric a test or the launcher sets the location with ShadowLocationManager.simulateLocation.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

final class PlatformLocations {

    private static final Map<Object, Registration> registrations = new HashMap<>();

    private PlatformLocations() {
    }

    static boolean serves(LocationRequest request, String provider) {
        return !LocationManager.PASSIVE_PROVIDER.equals(provider)
                && (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY || !LocationManager.GPS_PROVIDER.equals(provider));
    }

    /** A null looper means the calling thread's, as with the real one. */
    static synchronized void request(Context context, Object key, LocationRequest request, Consumer<Location> sink, Looper looper) {
        remove(key);
        LocationManager manager = context.getSystemService(LocationManager.class);
        Registration registration = new Registration(key, manager, request, sink);
        registrations.put(key, registration);
        for (String provider : manager.getAllProviders()) {
            if (serves(request, provider)) {
                manager.requestLocationUpdates(provider, request.fastestInterval(), request.smallestDisplacement, registration, looper);
            }
        }
    }

    static synchronized void remove(Object key) {
        Registration registration = registrations.remove(key);
        if (registration != null) {
            registration.manager.removeUpdates(registration);
        }
    }

    private static final class Registration implements android.location.LocationListener {

        private final Object key;
        private final LocationManager manager;
        private final LocationRequest request;
        private final Consumer<Location> sink;
        private int delivered;

        Registration(Object key, LocationManager manager, LocationRequest request, Consumer<Location> sink) {
            this.key = key;
            this.manager = manager;
            this.request = request;
            this.sink = sink;
        }

        @Override
        public void onLocationChanged(Location location) {
            synchronized (PlatformLocations.class) {
                if (registrations.get(key) != this) {
                    return;
                }
                if (++delivered >= request.numUpdates) {
                    remove(key);
                }
            }
            sink.accept(location);
        }
    }
}
