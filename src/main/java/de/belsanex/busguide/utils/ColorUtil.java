/*
 * Loads a drawable resource and tints it with a colour resource, using R.color.main_color when no
 * colour is given.
 */
package de.belsanex.busguide.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import de.belsanex.busguide.R;

public class ColorUtil {


    public static Drawable colorFilteredDrawable(Context context, int drawable) {
        return colorFilteredDrawable(context, drawable, R.color.main_color);
    }

    /**
     * Both int arguments are resource ids. MULTIPLY scales each channel by the colour, so white
     * areas take the colour and black areas stay black.
     */
    public static Drawable colorFilteredDrawable(Context context, int drawable, int mainColor) {
        final Drawable coloredDrawable = ContextCompat.getDrawable(context, drawable);

        final int color = ContextCompat.getColor(context, mainColor);
        coloredDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        return coloredDrawable;
    }
}
