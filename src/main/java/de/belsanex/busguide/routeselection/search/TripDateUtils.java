package de.belsanex.busguide.routeselection.search;

import android.content.Context;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.utils.DateTimeUtilKt;
import de.belsanex.lib.newticket.utils.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.Date;
import java.util.Locale;

/**
 * Texts for trip dates and times. Times are German local times ("HH:mm"), whatever the device's
 * time zone is.
 */
public final class TripDateUtils {

    private TripDateUtils() {
    }

    /**
     * A trip date of the given type for now, marked as "now".
     */
    public static TripDate createFromCurrentDate(TripDate.Type type) {
        TripDate tripDate = new TripDate(DateTimeUtilKt.dateTimeNow(), type);
        tripDate.setNow(true);
        return tripDate;
    }

    /**
     * "HH:mm" of the date in German time, e.g. "14:05"; an empty string for no date.
     */
    public static String getTimeFormat(Date date) {
        if (date == null) {
            return "";
        }
        return DateUtils.germanyTimeZone("HH:mm", Locale.GERMANY).format(date);
    }

    /**
     * "Heute", "Morgen", "Gestern", or the weekday and date ("Mo. 03.06.") for other days.
     */
    private static String dayText(Context context, DateTime dateTime) {
        DateTime now = DateTimeUtilKt.dateTimeNow();
        LocalDate day = dateTime.withZone(now.getZone()).toLocalDate();
        LocalDate today = now.toLocalDate();
        if (day.equals(today)) {
            return context.getString(R.string.today);
        } else if (day.equals(today.plusDays(1))) {
            return context.getString(R.string.tomorrow);
        } else if (day.equals(today.minusDays(1))) {
            return context.getString(R.string.yesterday);
        }
        return day.toString("EE dd.MM.", Locale.GERMANY);
    }

    private static String typeText(Context context, TripDate tripDate) {
        return context.getString(TripDate.Type.Arrival.equals(tripDate.getType())
                ? R.string.trip_date_arrival : R.string.trip_date_departure);
    }

    /**
     * What the date row shows: "Abfahrt: jetzt" for now, else e.g. "Ankunft: Morgen, 08:15".
     */
    public static String parseToString(Context context, TripDate tripDate) {
        if (tripDate.isNow() || tripDate.getDateTime() == null) {
            return context.getString(R.string.trip_date_now_format, typeText(context, tripDate));
        }
        DateTime dateTime = tripDate.getDateTime();
        return context.getString(R.string.trip_date_format, typeText(context, tripDate),
                dayText(context, dateTime), getTimeFormat(dateTime.toDate()));
    }

    /**
     * The spoken form of the date row, e.g. "Ankunft Morgen um 08:15 Uhr".
     */
    public static String parseContentDescription(Context context, TripDate tripDate) {
        if (tripDate.isNow() || tripDate.getDateTime() == null) {
            return context.getString(R.string.cd_trip_date_now_format, typeText(context, tripDate));
        }
        return typeText(context, tripDate) + " " + parseContentDescription(context, tripDate.getDateTime().toDate());
    }

    /**
     * The spoken form of a day and time, e.g. "Morgen um 08:15 Uhr".
     */
    public static String parseContentDescription(Context context, Date date) {
        if (date == null) {
            return "";
        }
        return context.getString(R.string.cd_date_time_format, dayText(context, new DateTime(date)), getTimeFormat(date));
    }
}
