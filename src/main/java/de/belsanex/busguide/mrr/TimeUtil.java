package de.belsanex.busguide.mrr;

import android.content.Context;

import de.belsanex.busguide.R;

/**
 * Rental durations as text, e.g. 3930 seconds as "1 Std. 5 Min. 30 Sek." and 330 as
 * "5 Min. 30 Sek.".
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static String convertSeconds(Context context, long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return context.getString(R.string.mrr_duration_hours, hours, minutes, rest);
        }
        return context.getString(R.string.mrr_duration_minutes, minutes, rest);
    }
}
