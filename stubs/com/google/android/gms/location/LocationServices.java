// Stand-in for Play services' LocationServices: the fused location API and client over the platform providers
// (PlatformLocations), and the settings check: satisfied (0) when a provider that serves one of the requests
// is switched on, else resolution required (6), resolved by the system's location settings screen
// (stubs/, see README).
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Unlike Play services, which serves requests from its own fused provider, this stub hands them to
 * the platform LocationManager's providers through PlatformLocations, and its settings check looks
 * only at which of those providers are switched on.
 */
public final class LocationServices {

    private static final int RESOLUTION_REQUIRED = 6;

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, android.os.Looper looper) {
            PlatformLocations.request(client.getContext(), listener, request, listener::onLocationChanged, looper);
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            PlatformLocations.remove(listener);
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    };

    public static final SettingsApi SettingsApi = (client, request) -> {
        LocationManager manager = client.getContext().getSystemService(LocationManager.class);
        boolean satisfied = false;
        for (String provider : manager.getProviders(true)) {
            for (LocationRequest locationRequest : request.requests) {
                satisfied |= PlatformLocations.serves(locationRequest, provider);
            }
        }
        Status status = satisfied ? Status.RESULT_SUCCESS
                : new Status(RESOLUTION_REQUIRED, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        return new PendingResult<>(new LocationSettingsResult(status,
                new LocationSettingsStates(manager.isProviderEnabled(LocationManager.GPS_PROVIDER))));
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
