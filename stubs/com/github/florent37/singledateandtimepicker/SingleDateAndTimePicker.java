/*
 * A small working replacement of SingleDateAndTimePicker (stubs/, see README): a row of wheels (day, hour, minute,
 * am/pm; ids daysPicker, hoursPicker, minutesPicker, amPmPicker) built on the platform's NumberPicker, whose
 * chosen date and time getDate() gives, in DateHelper's time zone.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.florent37.singledateandtimepicker.widget.WheelAmPmPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lays out day, hour, minute and am/pm wheels side by side. Changing the step, locale or
 * future-only setting reads the current choice back through getDate and rebuilds every wheel from
 * it. A change on any wheel reads the whole date and passes it to every listener, with
 * Date.toString() as the displayed text. The am/pm wheel shows only when the device uses a 12-hour
 * clock.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final WheelDayPicker daysPicker;
    private final WheelHourPicker hoursPicker;
    private final WheelMinutePicker minutesPicker;
    private final WheelAmPmPicker amPmPicker;
    private final boolean amPm;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Locale locale = Locale.getDefault();
    private int stepMinutes = 1;
    private boolean mustBeOnFuture;
    private boolean cyclic = true;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        amPm = !DateFormat.is24HourFormat(context);
        daysPicker = add(new WheelDayPicker(context), R.id.daysPicker, 2);
        hoursPicker = add(new WheelHourPicker(context), R.id.hoursPicker, 1);
        minutesPicker = add(new WheelMinutePicker(context), R.id.minutesPicker, 1);
        amPmPicker = add(new WheelAmPmPicker(context), R.id.amPmPicker, 1);
        amPmPicker.setVisibility(amPm ? VISIBLE : GONE);
        show(DateHelper.calendar());
    }

    private <T extends NumberPicker> T add(T wheel, int id, float weight) {
        wheel.setId(id);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            Date date = getDate();
            for (OnDateChangedListener listener : listeners) listener.onDateChanged(date.toString(), date);
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    private void show(Calendar c) {
        if (mustBeOnFuture && c.getTimeInMillis() < System.currentTimeMillis()) c.setTimeInMillis(System.currentTimeMillis());
        daysPicker.setDays(c, mustBeOnFuture, locale);
        hoursPicker.setHour(c.get(Calendar.HOUR_OF_DAY), amPm);
        minutesPicker.setMinute(c.get(Calendar.MINUTE), stepMinutes);
        amPmPicker.setAm(c.get(Calendar.HOUR_OF_DAY) < 12, locale);
        daysPicker.setWrapSelectorWheel(false);
        hoursPicker.setWrapSelectorWheel(cyclic);
        minutesPicker.setWrapSelectorWheel(cyclic);
    }

    private void reshow() {
        Calendar c = DateHelper.calendar();
        c.setTime(getDate());
        show(c);
    }

    /** The chosen day and time, seconds dropped. */
    public Date getDate() {
        Calendar c = daysPicker.getCurrentDay();
        c.set(Calendar.HOUR_OF_DAY, hoursPicker.getHourOfDay(amPmPicker.isAm()));
        c.set(Calendar.MINUTE, minutesPicker.getCurrentMinute());
        return c.getTime();
    }

    public void setDefaultDate(Date date) {
        Calendar c = DateHelper.calendar();
        c.setTime(date);
        show(c);
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void setStepMinutes(int stepMinutes) {
        this.stepMinutes = stepMinutes;
        reshow();
    }

    public void setCustomLocale(Locale locale) {
        this.locale = locale;
        reshow();
    }

    public void setMustBeOnFuture(boolean mustBeOnFuture) {
        this.mustBeOnFuture = mustBeOnFuture;
        reshow();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        hoursPicker.setWrapSelectorWheel(cyclic);
        minutesPicker.setWrapSelectorWheel(cyclic);
    }

    /** The platform wheel always shows three rows: the count is not taken. */
    public void setVisibleItemCount(int count) {
    }

    public void setTextSize(int px) {
        for (int i = 0; i < getChildCount(); i++) ((NumberPicker) getChildAt(i)).setTextSize(px);
    }

    public void setDisplayDays(boolean display) {
        daysPicker.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayHours(boolean display) {
        hoursPicker.setVisibility(display ? VISIBLE : GONE);
        amPmPicker.setVisibility(display && amPm ? VISIBLE : GONE);
    }

    public void setDisplayMinutes(boolean display) {
        minutesPicker.setVisibility(display ? VISIBLE : GONE);
    }
}
