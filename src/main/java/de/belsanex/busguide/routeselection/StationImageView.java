/*
 * Shows the icon for a route station, chosen from its type string. Stops get one of two fixed
 * drawables depending on accessibility. Streets, single houses and every other type get a tinted
 * icon through setImage.
 */
package de.belsanex.busguide.routeselection;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;

public class StationImageView extends AppCompatImageView {
    public StationImageView(Context context) {
        super(context);
    }

    public StationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * color is a resolved color value; callers resolve it with ContextCompat.getColor.
     */
    void setImage(int resource, int color) {
        // If the resource gives no drawable, the current image stays unchanged.
        Drawable drawable = ContextCompat.getDrawable(getContext(), resource);
        if (drawable == null) {
            return;
        }

        // Wrapping through DrawableCompat lets the tint calls below work across platform versions.
        Drawable wrapDrawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(drawable);
        // MULTIPLY combines the tint with the icon's own pixels, so white areas take the full
        // color and darker areas stay dark.
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.MULTIPLY);
        DrawableCompat.setTint(wrapDrawable, color);
        super.setImageDrawable(wrapDrawable);
    }

    public void setStation(Station station) {
        String stationType = station.getType();
        // Calling equals on the constant also handles a null type, which then falls through to the
        // point of interest icon.
        if (StationType.Stop.getValue().equals(stationType)) {
            if (station.isAccessible()) {
                setImageResource(R.drawable.haltestelle_accessible);
            } else {
                setImageResource(R.drawable.icon_stop);
            }
        } else {
            // All non-stop icons share the main color.
            int colorResource = R.color.main_color;

            if (StationType.Street.getValue().equals(stationType)) {
                setImage(R.drawable.icon_strasse, ContextCompat.getColor(getContext(), colorResource));
            } else if (StationType.SingleHouse.getValue().equals(stationType)) {
                setImage(R.drawable.icon_singlehouse, ContextCompat.getColor(getContext(), colorResource));
            } else {
                setImage(R.drawable.icon_poi, ContextCompat.getColor(getContext(), colorResource));
            }
        }
    }
}
