/*
 * A small working replacement of SingleDateAndTimePicker's WheelHourPicker (stubs/, see README): the hours 0 to
 * 23, or 12, 1 to 11 beside the am/pm wheel.
 */
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WheelHourPicker extends WheelPicker {

    private boolean amPm;

    public WheelHourPicker(Context context) {
        super(context);
    }

    public void setHour(int hourOfDay, boolean amPm) {
        this.amPm = amPm;
        List<String> labels = new ArrayList<>();
        for (int h = 0; h < (amPm ? 12 : 24); h++) labels.add(String.valueOf(amPm && h == 0 ? 12 : h));
        setLabels(labels, amPm ? hourOfDay % 12 : hourOfDay);
    }

    /** The hour as shown. */
    public int getCurrentHour() {
        return amPm && getValue() == 0 ? 12 : getValue();
    }

    public int getHourOfDay(boolean am) {
        return amPm && !am ? getValue() + 12 : getValue();
    }
}
