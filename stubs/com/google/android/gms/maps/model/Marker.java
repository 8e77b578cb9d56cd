// Stand-in for Google Maps' Marker: a marker on a stand-in GoogleMap, holding what the app set (position,
// title, snippet, icon, anchor, visibility, tag); the map draws it and shows its info window. getIcon(),
// getAnchorU() and getAnchorV() are the stand-in's own, for MapView's drawing (stubs/, see README).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap map;
    private LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean visible;
    private final float zIndex;
    private Object tag;

    public Marker(MarkerOptions options, GoogleMap map) {
        this.map = map;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        visible = options.isVisible();
        zIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.redraw();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.redraw();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        map.redraw();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.redraw();
    }

    public float getZIndex() {
        return zIndex;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
