/*
 * A small working replacement of SingleDateAndTimePicker's WheelDayPicker (stubs/, see README): one row a day,
 * from a month before today (or from today) to a year after it, always including the selected day.
 */
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelDayPicker extends WheelPicker {

    private Calendar first;

    public WheelDayPicker(Context context) {
        super(context);
    }

    /** Shows the days around today and selects the day of the given date. */
    public void setDays(Calendar selected, boolean fromToday, Locale locale) {
        Calendar today = midnight((Calendar) selected.clone(), System.currentTimeMillis());
        Calendar day = midnight((Calendar) selected.clone(), selected.getTimeInMillis());
        first = (Calendar) today.clone();
        first.add(Calendar.DAY_OF_MONTH, fromToday ? 0 : -31);
        if (day.before(first)) first = (Calendar) day.clone();
        Calendar last = (Calendar) today.clone();
        last.add(Calendar.DAY_OF_MONTH, 365);
        if (day.after(last)) last = day;
        SimpleDateFormat format = new SimpleDateFormat("EEE d. MMM", locale);
        format.setTimeZone(selected.getTimeZone());
        List<String> labels = new ArrayList<>();
        int index = 0;
        for (Calendar c = (Calendar) first.clone(); !c.after(last); c.add(Calendar.DAY_OF_MONTH, 1)) {
            if (c.equals(day)) index = labels.size();
            labels.add(format.format(c.getTime()));
        }
        setLabels(labels, index);
    }

    /** The selected day, at midnight. */
    public Calendar getCurrentDay() {
        Calendar day = (Calendar) first.clone();
        day.add(Calendar.DAY_OF_MONTH, getValue());
        return day;
    }

    private static Calendar midnight(Calendar c, long millis) {
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
