// Stand-in for Google Maps' MapView: a view holding a stand-in GoogleMap and drawing a plain picture of it, a
// solid ground with the polylines, the visible markers (their icon, else a dot, and their title) and the open
// info window, placed by the camera's projection. getMapAsync posts the map to the main looper as the real one
// does; the camera is kept in the saved state. There is no renderer to resume, pause or free (stubs/, see
// README).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.Comparator;
import java.util.List;

/**
 * Unlike the real MapView, which renders tiles in its own child surface, this one paints
 * everything itself in onDraw: a flat ground, polylines and markers, with no tiles, tile overlays,
 * map style, my-location dot, bearing or tilt.
 */
public class MapView extends FrameLayout {

    private static final String CAMERA_KEY = "com.google.android.gms.maps.MapView.camera";

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_KEY);
        if (camera != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(camera[0], camera[1]),
                    (float) camera[2], (float) camera[3], (float) camera[4])));
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(CAMERA_KEY, new double[] {c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    /**
     * Empty, as are the next three, since there is nothing to start or free, whereas the real
     * MapView needs these calls forwarded from its host.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        canvas.drawColor(0xffe8e4da);
        Projection projection = map.getProjection();

        List<Polyline> polylines = map.getPolylines();
        polylines.sort(Comparator.comparingDouble(Polyline::getZIndex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : polylines) {
            Path path = new Path();
            for (LatLng point : polyline.getPoints()) {
                Point p = projection.toScreenLocation(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }

        List<Marker> markers = map.getMarkers();
        markers.sort(Comparator.comparingDouble(Marker::getZIndex));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * dp);
        for (Marker marker : markers) {
            if (!marker.isVisible()) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - marker.getAnchorU() * icon.getWidth(), p.y - marker.getAnchorV() * icon.getHeight(), null);
            } else {
                paint.setColor(0xffdb4437);
                canvas.drawCircle(p.x, p.y, 6 * dp, paint);
            }
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                // The real map shows a marker's title only in its info window; this stub also
                // writes it beside the marker.
                canvas.drawText(marker.getTitle(), p.x + 8 * dp, p.y + 4 * dp, paint);
            }
        }

        Marker shown = map.getInfoWindowMarker();
        if (shown != null && shown.isVisible()) {
            drawInfoWindow(canvas, shown, projection.toScreenLocation(shown.getPosition()), dp);
        }
    }

    /** The adapter's view, else title and snippet, on a white box above the marker. */
    private void drawInfoWindow(Canvas canvas, Marker marker, Point p, float dp) {
        View window = map.infoWindowView;
        float width;
        float height;
        if (window != null) {
            window.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            width = window.getMeasuredWidth();
            height = window.getMeasuredHeight();
        } else {
            width = Math.max(paint.measureText(marker.getTitle()), marker.getSnippet() == null ? 0 : paint.measureText(marker.getSnippet())) + 16 * dp;
            height = (marker.getSnippet() == null ? 24 : 40) * dp;
        }
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
        // Set above the icon by its anchor; the real map places the window by the marker's info
        // window anchor, which is not read here.
        float top = p.y - (icon == null ? 8 * dp : marker.getAnchorV() * icon.getHeight()) - height - 4 * dp;
        float left = p.x - width / 2;
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + width, top + height, paint);
        canvas.save();
        canvas.translate(left, top);
        if (window != null) {
            window.draw(canvas);
        } else {
            paint.setColor(Color.BLACK);
            canvas.drawText(marker.getTitle(), 8 * dp, 17 * dp, paint);
            if (marker.getSnippet() != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(marker.getSnippet(), 8 * dp, 33 * dp, paint);
            }
        }
        canvas.restore();
    }
}
