/*
 * Builds a dialog whose NumberPicker offers dwell times in 5-minute steps. The caller gets the
 * chosen minutes through Listener when OK is pressed. listener() must be called before building,
 * because it installs the picker, the labels and the positive-button callback.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.content.Context;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;

import java.util.ArrayList;
import java.util.List;

public class DwellTimeDialog extends MaterialDialog.Builder {

    public interface Listener {
        void onDwellTimeSelected(int dwellTime);
    }

    private final int DIFF = 5;


    public DwellTimeDialog(Context context) {
        super(context);
    }

    public MaterialDialog.Builder listener(Listener listener, int currentDwellTime) {
        final NumberPicker picker = new NumberPicker(getContext());

        customView(picker, false);
        // Blocking descendant focus keeps the picker's text field from taking focus or opening a
        // keyboard, so values are chosen by scrolling only.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final List<String> timeList = new ArrayList<>();
        timeList.add(context.getString(R.string.dwell_time_null));
        // This gives 20 entries: index 0 is the "none" label, and indices 1 to 19 show 5 to 95
        // minutes.
        for(int i = 1;i < 20;i++) {
            timeList.add(context.getString(R.string.dwell_time_format, i * DIFF));
        }

        picker.setDisplayedValues(timeList.toArray(new String[timeList.size()]));
        picker.setMinValue(0);
        picker.setMaxValue(timeList.size() - 1);
        // Converts minutes to an index: 15 / 5 = 3, which selects the 15-minute entry.
        picker.setValue(Math.abs(currentDwellTime / DIFF));

        title(R.string.dialog_title_dwell_time_dialog);
        positiveText(R.string.button_ok);
        negativeText(R.string.button_cancel);
        // Converts the index back to minutes: index 3 × 5 = 15.
        onPositive((dialog, which) -> listener.onDwellTimeSelected(picker.getValue() * DIFF));
        return this;
    }
}
