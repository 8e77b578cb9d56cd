/*
 * Builds and updates Google Maps markers for live vehicles, sizing icons by zoom. The constructor
 * rasterises one bus icon and one tram icon at the marker width. Below zoom 16 these are rescaled
 * for the current zoom into cached BitmapDescriptors; at 16 and above a fresh bitmap that combines
 * icon and line number is drawn for each marker. The last zoom and its scale factor are shared
 * state, so generateScaledIcons must run for a zoom before markers at that zoom are sized for it.
 * Vehicles are hidden below zoom 12.
 */
package de.belsanex.busguide.map.livevehicles;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.di.ViewScope;
import de.belsanex.busguide.core.models.GeoLocation;
import de.belsanex.busguide.core.models.TransportType;
import de.belsanex.busguide.utils.MathUtils;

import java.util.HashMap;
import java.util.Map;

@ViewScope
public class LiveVehicleRenderer {

    /**
     * Zoom range used to interpolate the icon scale factor from 0.1 to 1.0; MIN_ZOOM is also the
     * visibility threshold.
     */
    private static final double MIN_ZOOM = 12D;
    private static final double MAX_ZOOM = 14D;
    /**
     * At or above this zoom, markers carry the line number drawn into the icon bitmap.
     */
    private final float SHOW_LINE_NUMBER_LEVEL = 16.0f;

    private final int markerWidth;
    private final int markerRadius;
    private final Context context;
    private final Resources resources;
    /**
     * Unscaled icons at marker width, keyed by transport type; only BUS and TRAM are filled.
     */
    private final Map<TransportType, Bitmap> vehicleOriginalBitmaps = new HashMap<>();
    /**
     * Scaled descriptors for lastZoom; at line-number zoom they are not regenerated, so they keep
     * the size of the last lower zoom.
     */
    private final Map<TransportType, BitmapDescriptor> vehicleDescriptors = new HashMap<>();

    /**
     * Starts at the float default of 0, so the first call with any non-zero zoom recalculates.
     */
    private float lastZoom;
    /**
     * Scale for lastZoom; it also sizes the line-number bitmaps, which do not read the zoom
     * directly.
     */
    private double markerScaleFactor = 1D;

    public LiveVehicleRenderer(Context context) {
        this.context = context;
        this.resources = context.getResources();
        this.markerWidth = context.getResources().getDimensionPixelSize(R.dimen.live_update_width);
        // Integer division drops an odd pixel, e.g. a width of 45 gives a radius of 22.
        this.markerRadius = markerWidth/2;

        Drawable busDrawable = ContextCompat.getDrawable(context, CategoryUtils.getIconForCategory(LiveVehicleTypeAdapter.CATEGORY_BUS));
        vehicleOriginalBitmaps.put(TransportType.BUS, drawableToBitmap(busDrawable, markerWidth, markerWidth));

        Drawable tramDrawable = ContextCompat.getDrawable(context, CategoryUtils.getIconForCategory(LiveVehicleTypeAdapter.CATEGORY_TRAM));
        vehicleOriginalBitmaps.put(TransportType.TRAM, drawableToBitmap(tramDrawable, markerWidth, markerWidth));
    }

    /**
     * Stretches the drawable to width by height inside a new ARGB_8888 bitmap.
     */
    private static Bitmap drawableToBitmap (Drawable drawable,  int width, int height) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }



    /**
     * Does nothing when zoom equals lastZoom, so repeated marker updates at one zoom reuse the
     * cached descriptors.
     */
    private void generateScaledIcons(float zoom) {

        if(zoom != lastZoom) {

            lastZoom = zoom;
            markerScaleFactor = getScaleFactor(zoom);


            // Only scale icons if line numbers should not be shown. Otherwise we don't need the icons
            // because we render them into the same bitmap as the line number.
            if(!shouldShowLineNumbers(zoom)) {

                // Scale icons
                for(Map.Entry<TransportType, Bitmap> entry : vehicleOriginalBitmaps.entrySet()) {

                    // Scales from the original bitmap every time, not from the previous scaled
                    // one, so repeated zoom changes do not compound rounding.
                    vehicleDescriptors.put(entry.getKey(), scaleIcon(entry.getValue(), markerScaleFactor));
                }
            }
        }
    }

    private String generateTitle(LiveVehicleUpdates.Vehicle vehicle) {
        switch (vehicle.type()) {
            case BUS:
                return resources.getString(R.string.title_info_window_bus, vehicle.line());
            case TRAM:
                return resources.getString(R.string.title_info_window_tram, vehicle.line());
            // Types other than BUS and TRAM get an empty title.
            default:
                return "";
        }
    }

    private static double getScaleFactor(float zoom) {
        return MathUtils.linearFunctionBetweenTwoPoints(MIN_ZOOM, MAX_ZOOM, 0.1, 1.0, zoom);
    }

    private BitmapDescriptor scaleIcon(Bitmap originalIcon, double scaleFactor) {

        // Dimensions are truncated to whole pixels, e.g. width 48 at factor 0.55 gives 26;
        // filtering is off.
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(originalIcon,
                (int) (originalIcon.getWidth() * scaleFactor), (int) (originalIcon.getHeight() * scaleFactor), false));
    }

    public MarkerOptions generateVehicleMarker(LiveVehicleUpdates.Vehicle vehicle, GeoLocation geoLocation, float zoom) {

        TransportType type = vehicle.type();
        boolean drawLineNumber = shouldShowLineNumbers(zoom);
        Bitmap bitmap = null;
        BitmapDescriptor baseIcon;

        // Descriptors are built here only when the cache is empty; later zoom changes depend on
        // updateVehicleMarker to refresh them. If the first zoom is already at line-number level,
        // the cache stays empty.
        if (vehicleDescriptors.isEmpty()) {
            generateScaledIcons(zoom);
        }

        if (drawLineNumber) {

            bitmap = getVehicleBitmapWithLine(type, vehicle.line());
            baseIcon = BitmapDescriptorFactory.fromBitmap(bitmap);

        } else {

            // Returns null for a type that has no cached descriptor.
            baseIcon = vehicleDescriptors.get(type);
        }

        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.icon(baseIcon);
        // The horizontal anchor is half the bitmap height as a fraction of its width, e.g. a 40 by
        // 100 bitmap anchors at 0.2; square cached icons anchor at their centre.
        markerOptions.anchor(bitmap != null ? ((bitmap.getHeight() * 0.5f)) / bitmap.getWidth() : 0.5f, 0.5f);
        markerOptions.title(generateTitle(vehicle));
        markerOptions.snippet(resources.getString(R.string.title_info_window_direction, vehicle.lastStop()));
        // Below MIN_ZOOM, markers are created hidden.
        markerOptions.visible(shouldShowVehicles(zoom));
        markerOptions.position(new LatLng(geoLocation.latitude(), geoLocation.longitude()));

        return markerOptions;
    }

    /**
     * Draws a new bitmap on every call, sized by the current markerScaleFactor.
     */
    public Bitmap getVehicleBitmapWithLine(TransportType type, String line) {
        return new LiveVehicleDrawable(context,
                (int) (markerRadius * markerScaleFactor),
                (int) (markerWidth * markerScaleFactor),
                vehicleOriginalBitmaps.get(type),
                LiveVehicleUtils.getColorForType(type),
                line)
                .getBitmap();
    }


    public Marker updateVehicleMarker(Marker marker, LiveVehicleUpdates.Vehicle vehicle, float zoom) {

        // A hidden marker keeps its old icon; nothing is rescaled until zoom is back at 12 or
        // above.
        if (zoom < MIN_ZOOM) {
            marker.setVisible(false);
        } else {
            marker.setVisible(true);

            boolean drawLineNumber = (zoom >= SHOW_LINE_NUMBER_LEVEL);
            TransportType type = vehicle.type();

            // Refreshes the scale factor and cached icons before either branch uses them.
            generateScaledIcons(zoom);

            Bitmap bitmap = null;
            BitmapDescriptor baseIcon;

            if (drawLineNumber) {

                bitmap = getVehicleBitmapWithLine(type, vehicle.line());
                baseIcon = BitmapDescriptorFactory.fromBitmap(bitmap);

            } else {
                baseIcon = vehicleDescriptors.get(type);
            }

            marker.setIcon(baseIcon);
            // Uses the same anchor rule as generateVehicleMarker, so a marker does not shift when
            // it switches between creation and update.
            marker.setAnchor(bitmap != null ? ((bitmap.getHeight() * 0.5f)) / bitmap.getWidth() : 0.5f, 0.5f);
        }

        return marker;
    }

    public static boolean shouldShowVehicles (float zoom) {
        return zoom >= MIN_ZOOM;
    }

    public boolean shouldShowLineNumbers (float zoom) {
        return zoom >= SHOW_LINE_NUMBER_LEVEL;
    }
}
