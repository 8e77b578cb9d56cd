/*
 * A small working replacement of SingleDateAndTimePicker's DateHelper (stubs/, see README): holds the time zone
 * in which the picker reads and builds its dates.
 */
package com.github.florent37.singledateandtimepicker;

import java.util.Calendar;
import java.util.TimeZone;

public class DateHelper {

    private static TimeZone timeZone = TimeZone.getDefault();

    public static void setTimeZone(TimeZone zone) {
        timeZone = zone;
    }

    static Calendar calendar() {
        return Calendar.getInstance(timeZone);
    }
}
