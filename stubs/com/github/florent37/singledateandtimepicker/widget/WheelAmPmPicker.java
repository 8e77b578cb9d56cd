/*
 * A small working replacement of SingleDateAndTimePicker's WheelAmPmPicker (stubs/, see README): the locale's
 * am and pm.
 */
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

public class WheelAmPmPicker extends WheelPicker {

    public WheelAmPmPicker(Context context) {
        super(context);
    }

    public void setAm(boolean am, Locale locale) {
        setLabels(Arrays.asList(new DateFormatSymbols(locale).getAmPmStrings()), am ? 0 : 1);
    }

    public boolean isAm() {
        return getValue() == 0;
    }
}
