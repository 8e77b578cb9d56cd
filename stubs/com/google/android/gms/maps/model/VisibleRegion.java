// Stand-in for Google Maps' VisibleRegion: the bounds of what the map's view shows (stubs/, see README).
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
