// Stand-in for Google Maps' OnMapReadyCallback (stubs/, see README).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
