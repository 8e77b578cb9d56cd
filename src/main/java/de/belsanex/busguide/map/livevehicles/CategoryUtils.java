package de.belsanex.busguide.map.livevehicles;

import android.support.annotation.DrawableRes;

/**
 * Icons for the vehicle categories of the live data.
 */
final class CategoryUtils {

    private CategoryUtils() {
    }

    /**
     * The icon of the transport type the category stands for, e.g. 5 gives the bus icon.
     */
    @DrawableRes
    static int getIconForCategory(int category) {
        return LiveVehicleTypeAdapter.toTransportType(category).getDrawableId();
    }
}
