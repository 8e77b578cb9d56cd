/*
 * Builds a Google Maps marker for a route's destination. A finish drawable is decoded, tinted with
 * a colour resource and placed at the given coordinates, with its anchor point read from dimension
 * resources. Both methods are static and need only a Context.
 */
package f.a.c.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.resources2.ColorIds;
import app.resources2.DimenResources;
import app.resources2.DrawableResources;
import app.resources2.StringResources;

public class FinishMarkers {

    private static Bitmap createTintedBitmap(Context context, int resource) {
        // decodeResource gives an immutable bitmap, and a Canvas can only draw into a mutable one,
        // so a mutable ARGB_8888 copy is made first.
        Bitmap colouredBitmap = BitmapFactory.decodeResource(context.getResources(), resource).copy(Bitmap.Config.ARGB_8888, true);
        Canvas colourCanvas = new Canvas(colouredBitmap);
        Paint colourPaint = new Paint();
        // MULTIPLY scales each pixel by the colour, so white areas take the colour and black stays
        // black; drawing the bitmap onto its own canvas applies the tint in place.
        colourPaint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, ColorIds.navigation_finish_flag), PorterDuff.Mode.MULTIPLY));
        colourCanvas.drawBitmap(colouredBitmap, 0, 0, colourPaint);
        return colouredBitmap;
    }

    public static MarkerOptions createFinishMarker(Context context, double latitude, double longitude) {
        Resources resources = context.getResources();
        TypedValue v = new TypedValue();
        // The anchor fractions are read as raw TypedValues so getFloat can return them, e.g. 0.5
        // for the centre; u is the horizontal fraction from the left, v the vertical one from the
        // top.
        resources.getValue(DimenResources.navigation_finish_flag_anchor_v, v, true);
        TypedValue u = new TypedValue();
        resources.getValue(DimenResources.navigation_finish_flag_anchor_u, u, true);

        // The bitmap is created on every call, so each marker gets its own tinted copy.
        return new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(context.getResources().getString(StringResources.title_marker_destination))
                .icon(BitmapDescriptorFactory.fromBitmap(createTintedBitmap(context, DrawableResources.finish_for_map)))
                .anchor(u.getFloat(), v.getFloat());

    }
}
