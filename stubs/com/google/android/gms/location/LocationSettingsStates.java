// Stand-in for Play services' LocationSettingsStates: whether GPS can be used (stubs/, see README).
package com.google.android.gms.location;

public final class LocationSettingsStates {

    private final boolean gpsUsable;

    LocationSettingsStates(boolean gpsUsable) {
        this.gpsUsable = gpsUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }
}
