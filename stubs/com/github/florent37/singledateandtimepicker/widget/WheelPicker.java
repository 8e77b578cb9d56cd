/*
 * A small working replacement of SingleDateAndTimePicker's wheel base (stubs/, see README): the platform's
 * NumberPicker over a list of labels, the selected label being its value.
 */
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

public class WheelPicker extends NumberPicker {

    public WheelPicker(Context context) {
        super(context);
    }

    void setLabels(List<String> labels, int selected) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.size() - 1);
        setDisplayedValues(labels.toArray(new String[0]));
        setValue(Math.max(0, Math.min(selected, labels.size() - 1)));
    }
}
