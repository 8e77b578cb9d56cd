package de.belsanex.busguide.map.livevehicles;

import android.support.annotation.ColorInt;

import de.belsanex.busguide.core.models.TransportType;

/**
 * Colours of the live vehicle markers.
 */
final class LiveVehicleUtils {

    @ColorInt
    private static final int COLOR_BUS = 0xFF0072B8;
    @ColorInt
    private static final int COLOR_TRAM = 0xFFE3000F;

    private LiveVehicleUtils() {
    }

    /**
     * Buses are drawn blue, trams (every other type) red.
     */
    @ColorInt
    static int getColorForType(TransportType type) {
        return type == TransportType.BUS ? COLOR_BUS : COLOR_TRAM;
    }
}
