/*
 * A small working replacement of SingleDateAndTimePicker's WheelMinutePicker (stubs/, see README): the minutes
 * of the hour in steps.
 */
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WheelMinutePicker extends WheelPicker {

    private int step = 1;

    public WheelMinutePicker(Context context) {
        super(context);
    }

    public void setMinute(int minute, int step) {
        this.step = step;
        List<String> labels = new ArrayList<>();
        for (int m = 0; m < 60; m += step) labels.add(String.format(Locale.ROOT, "%02d", m));
        setLabels(labels, minute / step);
    }

    public int getCurrentMinute() {
        return getValue() * step;
    }
}
