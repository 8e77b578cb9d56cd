// Stand-in for Google Maps' GoogleMap: no renderer, but it holds what the app puts on the map (markers,
// polylines, tile overlays, the camera, the info window, the listeners) and its MapView draws a plain picture
// of it. Camera moves apply at once; the camera-idle listener and animation callbacks are posted to the main
// looper as the real map does. For tests and the launcher it lists what is on the map (getMarkers,
// getPolylines, getTileOverlays, getInfoWindowMarker, getInfoWindowView) and takes the user's taps (clickMarker,
// clickInfoWindow, clickMap, longClickMap); a user's camera move is moveCamera. redraw, removeOverlay and
// showInfoWindow are the stand-in's hooks for its overlays (stubs/, see README).
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private boolean idlePending;
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    View infoWindowView;

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener onCameraIdleListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this);
        polylines.add(polyline);
        redraw();
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, this);
        tileOverlays.add(overlay);
        redraw();
        return overlay;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        tileOverlays.clear();
        hideInfoWindow();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition moved = update.move.apply(this, camera);
        camera = new CameraPosition(moved.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, moved.zoom)), moved.tilt, moved.bearing);
        redraw();
        if (!idlePending) {
            idlePending = true;
            mainHandler.post(() -> {
                idlePending = false;
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    /** Moves at once; there is no animation to watch. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            mainHandler.post(callback::onFinish);
        }
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), padding, density());
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        redraw();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Throws SecurityException without a location permission, as the real one does. */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** False where the style is not a JSON array of style rules. */
    public boolean setMapStyle(MapStyleOptions style) {
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    // What is on the map, for tests and the launcher.

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<TileOverlay> getTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** The open info window's view from the adapter; null for the plain title and snippet, or none open. */
    public View getInfoWindowView() {
        return infoWindowView;
    }

    // A user's taps, for tests and the launcher.

    /** A tap on a visible marker: its listener, else the map centres it and opens its info window. */
    public void clickMarker(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) {
            return;
        }
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            showInfoWindow(marker);
        }
    }

    /** A tap on the open info window. */
    public void clickInfoWindow() {
        if (infoWindowMarker != null && onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        }
    }

    /** A tap on the map beside the markers: it closes the info window first. */
    public void clickMap(LatLng point) {
        hideInfoWindow();
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    public void longClickMap(LatLng point) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(point);
        }
    }

    // The stand-in's hooks for its overlays.

    public void redraw() {
        view.invalidate();
    }

    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        tileOverlays.remove(overlay);
        if (overlay == infoWindowMarker) {
            hideInfoWindow();
        }
        redraw();
    }

    /** Asks the adapter for the window's view, as the real map does each time; without one, title and snippet. */
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null && marker.getTitle() == null) {
            return;
        }
        infoWindowMarker = marker;
        infoWindowView = window;
        redraw();
    }

    private void hideInfoWindow() {
        infoWindowMarker = null;
        infoWindowView = null;
        redraw();
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {

        void onFinish();
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {

        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {

        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }
}
