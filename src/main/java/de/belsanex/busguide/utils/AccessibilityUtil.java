/*
 * Turns minute counts and "HH:mm" duration labels into spoken German text for screen readers.
 * getDurationContentDescription parses the label into total minutes and hands them to
 * getContentDescription, which picks a minutes-only, whole-hours or hours-and-minutes phrase.
 */
package de.belsanex.busguide.utils;

import android.text.TextUtils;

import de.belsanex.lib.newticket.utils.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AccessibilityUtil {

    public static String getContentDescription(long minutes) {

        // Anything under 60 takes this branch, including negative counts; 45 gives "45 minuten".
        if (minutes < 60) {
            return String.format(Locale.GERMANY, "%d minuten", Math.abs(minutes));
        } else {
            long hours = minutes / 60;
            long remainingMinutes = minutes % 60;

            // 120 gives "2 stunde"; 125 gives "2 stunden 5 minuten".
            if (remainingMinutes == 0) {
                return String.format(Locale.GERMANY, "%d stunde", Math.abs(hours));
            } else {
                return String.format(Locale.GERMANY, "%d stunden %d minuten", Math.abs(hours), Math.abs(remainingMinutes));
            }
        }

    }

    public static String getDurationContentDescription(String labelDuration) {

        if (TextUtils.isEmpty(labelDuration)) {
            return "";
        }

        try {

            final DateFormat format = DateUtils.germanyTimeZone("HH:mm", Locale.US);
            Date time = format.parse(labelDuration);

            // Fields are read in the formatter's own time zone, so "01:30" stays hour 1, minute
            // 30, which is 90 minutes.
            final Calendar calendar = Calendar.getInstance(format.getTimeZone());
            calendar.setTime(time);

            long minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

            return AccessibilityUtil.getContentDescription(minutes);

        } catch (ParseException e) {
            // unparseable input is returned unchanged
        }

        return labelDuration;
    }


}
