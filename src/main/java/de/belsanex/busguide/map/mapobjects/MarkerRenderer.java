/*
 * Turns map objects into Google Maps marker options and rescales their icons with the zoom level.
 * Unscaled icons are cached per key: usually the type, with stops keyed by type plus accessibility
 * and flinksterArea also by availability. Scaled descriptors derived from them are cached
 * separately and rebuilt when a new icon arrives or the zoom changes. generateMapObjectMarker
 * registers icons and creates options, and updateMapObjectMarker later swaps icons and toggles
 * visibility as the camera zooms.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.Station;

import java.util.HashMap;
import java.util.Map;

public class MarkerRenderer {
    private final float SHOW_LINE_NUMBER_LEVEL = 16f;
    /**
     * Unscaled icons, squared to markerWidth, keyed by type string or by type joined with a
     * boolean such as "stoptrue".
     */
    private final Map<String, Bitmap> mapObjectOriginalBitmaps;
    /**
     * Scaled descriptors for the current scale factor, under the same keys as the unscaled icons.
     */
    private final Map<String, BitmapDescriptor> mapObjectDescriptors;
    private final Map<Integer, Bitmap> vehicleOriginalBitmaps;
    private final Map<Integer, BitmapDescriptor> vehicleDescriptors;
    private final int markerWidth;
    /**
     * Pixel height of the icon scaled most recently; which entry that was follows HashMap
     * iteration order.
     */
    private int height;
    /**
     * Zoom the descriptors were last rebuilt for by generateScaledIconsIfNeeded; it starts at 0,
     * so the first call with any non-zero zoom rebuilds.
     */
    private float lastZoom;
    private double markerScaleFactor;
    private final static double MIN_ZOOM = 12.0f;
    private final static double MAX_ZOOM = 14.0f;

    public MarkerRenderer(Context context) {
        mapObjectOriginalBitmaps = new HashMap<>();
        mapObjectDescriptors = new HashMap<>();
        vehicleOriginalBitmaps = new HashMap<>();
        vehicleDescriptors = new HashMap<>();
        markerScaleFactor = 1.0f;
        Resources resources = context.getResources();

        markerWidth = resources.getDimensionPixelSize(R.dimen.live_update_width);

        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_map_station);
        // The two stop icons are loaded up front; their keys join "stop" with the accessibility
        // flag as text, giving "stopfalse" and "stoptrue".
        mapObjectOriginalBitmaps.put("stop" + "false", Bitmap.createScaledBitmap(bitmap, markerWidth, markerWidth, false));

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.haltestelle_accessible);
        mapObjectOriginalBitmaps.put("stop" + "true", Bitmap.createScaledBitmap(bitmap, markerWidth, markerWidth, false));
    }

    private static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Rebuilds every map-object descriptor at the scale for this zoom; vehicle descriptors are
     * rebuilt only below the line-number zoom. Unlike generateScaledIconsIfNeeded it runs
     * unconditionally and leaves lastZoom unchanged.
     */
    private void generateScaledIcons(float zoom) {
        markerScaleFactor = getScaleFactor(zoom);

        for (Map.Entry<String, Bitmap> entry : mapObjectOriginalBitmaps.entrySet()) {
            mapObjectDescriptors.put(entry.getKey(), scaleIcon(entry.getValue(), markerScaleFactor));
        }

        if (!shouldShowLineNumbers(zoom)) {
            for (Map.Entry<Integer, Bitmap> entry : vehicleOriginalBitmaps.entrySet()) {
                vehicleDescriptors.put(entry.getKey(), scaleIcon(entry.getValue(), markerScaleFactor));
            }
        }
    }

    /**
     * Does nothing when the zoom equals the last one it rebuilt for, so repeated calls at one zoom
     * reuse the cached descriptors.
     */
    private void generateScaledIconsIfNeeded(float zoom) {
        if (zoom != lastZoom) {
            lastZoom = zoom;
            markerScaleFactor = getScaleFactor(zoom);

            for (Map.Entry<String, Bitmap> entry : mapObjectOriginalBitmaps.entrySet()) {
                mapObjectDescriptors.put(entry.getKey(), scaleIcon(entry.getValue(), markerScaleFactor));
            }

            if (!shouldShowLineNumbers(zoom)) {
                for (Map.Entry<Integer, Bitmap> entry : vehicleOriginalBitmaps.entrySet()) {
                    vehicleDescriptors.put(entry.getKey(), scaleIcon(entry.getValue(), markerScaleFactor));
                }
            }
        }
    }

    /**
     * Maps zoom 12 to 0.1 and zoom 14 to 1.0 along a straight line and clamps outside that range.
     * Example: zoom 13 gives (13 - 12) * 0.9 / 2 + 0.1 = 0.55; zoom 10 gives 0.1 and zoom 15 gives
     * 1.0.
     */
    public static double getScaleFactor(float zoom) {
        return linearFunctionBetweenTwoPoints(MIN_ZOOM, MAX_ZOOM, 0.1, 1.0, zoom);
    }

    /**
     * Both dimensions are truncated to whole pixels, so at scale 0.55 a 40-pixel icon becomes 22
     * pixels; the new height is also recorded for getHeight.
     */
    private BitmapDescriptor scaleIcon(Bitmap original, double scale) {
        height = (int) (original.getHeight() * scale);
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(original, (int) (original.getWidth() * scale), (int) (original.getHeight() * scale), false));
    }

    /**
     * The bitmap supplies the icon for a type seen for the first time; once a type has an icon,
     * later bitmaps for it are ignored. Adding an icon rebuilds all descriptors at this zoom.
     */
    public MarkerOptions generateMapObjectMarker(MapObject mapObject, Bitmap bitmap, float zoom) {
        String type = mapObject.type();

        BitmapDescriptor bitmapDescriptor = null;


        if (bitmap != null) {

            if ("flinksterArea".equals(type)) {
                // Any non-null, non-zero count counts as available, so flinksterArea keeps one
                // icon per availability state, each taken from the first bitmap seen in that
                // state.
                boolean available = mapObject.available() != null && mapObject.available() != 0;
                if (!mapObjectOriginalBitmaps.containsKey(type + available)) {
                    mapObjectOriginalBitmaps.put(type + available, Bitmap.createScaledBitmap(bitmap, markerWidth, markerWidth, false));
                    generateScaledIcons(zoom);
                }
            }
            if (!mapObjectOriginalBitmaps.containsKey(type)) {
                mapObjectOriginalBitmaps.put(type, Bitmap.createScaledBitmap(bitmap, markerWidth, markerWidth, false));
                generateScaledIcons(zoom);
            }
        }

        MarkerOptions markerOptions = new MarkerOptions();

        // If either descriptor cache is still empty, the zoom-change check runs; it rebuilds only
        // when the zoom differs from lastZoom.
        if (mapObjectDescriptors.isEmpty() || vehicleDescriptors.isEmpty()) {
            generateScaledIconsIfNeeded(zoom);
        }

        switch (type) {
            case "stop":
                Station station = Station.createCustomStation(mapObject);
                // Stops pick their descriptor by the Station's accessibility and are anchored at
                // the icon's center.
                bitmapDescriptor = mapObjectDescriptors.get(type + station.isAccessible());

                markerOptions.anchor(0.5f, .5f);
                markerOptions.title(station.getFullName());
                break;
            case "flinksterArea":
                bitmapDescriptor = mapObjectDescriptors.get(type + (mapObject.available() != null && mapObject.available() != 0));
                markerOptions.title(mapObject.name());
                markerOptions.snippet(mapObject.content());

                Integer available = mapObject.available();
                if (available != null && "metropolradruhr".equals(type)) {
                    markerOptions.snippet(available == 1 ? "Ein Rad verfügbar" : available + " Räder verfügbar");
                }
                break;
            default:
                bitmapDescriptor = mapObjectDescriptors.get(type);
                markerOptions.title(mapObject.name());
                // Scooter types show the subtitle as snippet, all other types the content.
                if ("circescooter".equals(type)) {
                    markerOptions.snippet(mapObject.subtitle());
                } else if ("tier".equals(type)) {
                    markerOptions.snippet(mapObject.subtitle());
                } else {
                    markerOptions.snippet(mapObject.content());
                }

                // For metropolradruhr the availability count replaces the snippet: 1 gives the
                // singular text, any other count such as 3 gives "3 Räder verfügbar".
                available = mapObject.available();
                if (available != null && "metropolradruhr".equals(type)) {
                    markerOptions.snippet(available == 1 ? "Ein Rad verfügbar" : available + " Räder verfügbar");
                }

                break;
        }

        markerOptions.icon(bitmapDescriptor);
        // Markers created below zoom 12 start hidden.
        markerOptions.visible(shouldShowMarkers(zoom));

        return markerOptions;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Below zoom 12 the marker is only hidden and no icons are rebuilt. At or above it the marker
     * is shown and descriptors are rebuilt if the zoom changed. Then the icon is swapped, and a
     * non-stop type without a cached descriptor keeps its current icon.
     */
    public Marker updateMapObjectMarker(Marker marker, MapObject mapObject, float zoom) {

        if (zoom >= MIN_ZOOM) {
            marker.setVisible(true);
            generateScaledIconsIfNeeded(zoom);

            if ("stop".equals(mapObject.type())) {
                BitmapDescriptor markerImage = mapObjectDescriptors.get(mapObject.type() + (mapObject.accessible() != null && mapObject.accessible()));
                marker.setIcon(markerImage);
            } else if (mapObjectDescriptors != null) {
                BitmapDescriptor bitmapDescriptor = mapObjectDescriptors.get(mapObject.type());
                if (bitmapDescriptor != null) {
                    marker.setIcon(bitmapDescriptor);
                }
            }
        } else {
            marker.setVisible(false);
        }

        return marker;
    }

    /**
     * Linear interpolation between (fromScale, fromMap) and (toScale, toMap) that clamps to the
     * nearer endpoint's value outside the interval, whichever direction the interval runs.
     */
    private static double linearFunctionBetweenTwoPoints(double fromScale, double toScale, double fromMap, double toMap, double scale) {
        double mapVal;

        if ((fromScale < toScale && scale < fromScale) || (fromScale > toScale && scale > fromScale)) {
            mapVal = fromMap;
        } else if ((toScale < fromScale && scale < toScale) || (toScale > fromScale && scale > toScale)) {
            mapVal = toMap;
        } else {
            mapVal = (scale - fromScale) * (toMap - fromMap) / (toScale - fromScale) + fromMap;
        }

        return mapVal;
    }

    /**
     * Zoom 14 is where the scale factor reaches 1.0, so icons appear at full size.
     */
    public float getDefaultZoom() {
        return (float) MAX_ZOOM;
    }

    /**
     * From zoom 16 upward vehicle icons are no longer rescaled.
     */
    public boolean shouldShowLineNumbers(float zoom) {
        return zoom >= SHOW_LINE_NUMBER_LEVEL;
    }

    public boolean shouldShowMarkers(float zoom) {
        return zoom >= MIN_ZOOM;
    }
}
