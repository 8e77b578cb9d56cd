// Stand-in for Google Maps' Polyline: a line on a stand-in GoogleMap, with the points, colour and width of
// its options as they were when it was added (stubs/, see README).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final GoogleMap map;
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private float zIndex;

    public Polyline(PolylineOptions options, GoogleMap map) {
        this.map = map;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        zIndex = options.getZIndex();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        map.redraw();
    }
}
