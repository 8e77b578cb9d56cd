/*
 * Bundles the polyline options, marker options and points of one map drawing, and builds a camera
 * update that frames every point in the list. The getters return the three lists exactly as they
 * were passed in. Only cameraUpdate computes anything.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class DrawHelper {

    List<PolylineOptions> polylineOptions;
    List<MarkerOptions> markerOptions;
    List<LatLng> points;

    public DrawHelper(List<PolylineOptions> polylineOptions, List<MarkerOptions> markerOptions, List<LatLng> points) {
        this.polylineOptions = polylineOptions;
        this.markerOptions = markerOptions;
        this.points = points;
    }

    /**
     * Fits the bounds around all points with 100 px padding; an empty point list makes
     * LatLngBounds.Builder.build throw IllegalStateException.
     */
    public CameraUpdate cameraUpdate() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : getLatLngs()) {
            builder.include(point);
        }
        return CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
    }

    public List<LatLng> getLatLngs() {
        return points;
    }

    public List<MarkerOptions> getMarkerOptions() {
        return markerOptions;
    }

    public List<PolylineOptions> getPolylineOptions() {
        return polylineOptions;
    }
}
