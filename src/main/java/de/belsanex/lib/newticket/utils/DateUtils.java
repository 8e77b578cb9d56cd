package de.belsanex.lib.newticket.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the ticket shop and the timetable are German local times, whatever the device's time
 * zone is.
 */
public final class DateUtils {

    public static final String GERMANY_TIME_ZONE = "Europe/Berlin";

    private DateUtils() {
    }

    /**
     * A new formatter for each call: SimpleDateFormat is not thread-safe.
     */
    public static SimpleDateFormat germanyTimeZone(String pattern, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(TimeZone.getTimeZone(GERMANY_TIME_ZONE));
        return format;
    }

    public static Date now() {
        return new Date();
    }
}
