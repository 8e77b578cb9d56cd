// Stand-in for Google Maps' CameraUpdateFactory: camera moves to a point, a zoom, a position or a bounds; a
// bounds is fitted into the map's view (or the given size) less the padding, on the Web Mercator projection
// (stubs/, see README).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((map, c) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((map, c) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((map, c) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((map, c) -> cameraPosition);
    }

    /** Throws IllegalStateException while the map's view has no size yet, as the real one does. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((map, c) -> {
            if (map.width() == 0 || map.height() == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            return fit(bounds, map.width(), map.height(), padding, map.density(), c);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((map, c) -> fit(bounds, width, height, padding, map.density(), c));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density, CameraPosition c) {
        if (width - 2 * padding <= 0 || height - 2 * padding <= 0) {
            throw new IllegalStateException("View size is too small after padding is applied.");
        }
        double west = Projection.x(bounds.southwest.longitude);
        double east = Projection.x(bounds.northeast.longitude);
        double north = Projection.y(bounds.northeast.latitude);
        double south = Projection.y(bounds.southwest.latitude);
        double tile = 256 * density;
        double scale = Math.min((width - 2 * padding) / (tile * (east - west)), (height - 2 * padding) / (tile * (south - north)));
        LatLng center = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        return new CameraPosition(center, (float) (Math.log(scale) / Math.log(2)), c.tilt, c.bearing);
    }
}
