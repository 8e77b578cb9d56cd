/*
 * Wheel-based date-and-time picker with fixed settings: five-minute steps, wrap-around wheels,
 * past times allowed, and five visible rows. Each constructor calls init after the superclass
 * constructor, so the library's wheels already exist when init looks them up by id. init gives
 * each wheel a fixed accessibility description. updateContentDescription later rewrites those
 * descriptions from the current selection, so screen readers announce the chosen value.
 */
package de.belsanex.busguide.routeselection.search.date;

import android.content.Context;
import android.util.AttributeSet;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.widget.WheelAmPmPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.search.TripDateUtils;

import java.util.Locale;

public class DatePickerView extends SingleDateAndTimePicker {

    WheelDayPicker daysPicker;
    WheelHourPicker hoursPicker;
    WheelMinutePicker minutesPicker;
    WheelAmPmPicker amPmPicker;

    public DatePickerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // With a step of 5 the minute wheel offers 0, 5, 10 … 55 only.
        setStepMinutes(5);
        setCyclic(true);
        // false lets the user pick past departure times as well as future ones.
        setMustBeOnFuture(false);
        setVisibleItemCount(5);
        setTextSize(context.getResources().getDimensionPixelSize(R.dimen.date_picker_text_size));
        setDisplayDays(true);
        setDisplayHours(true);
        setDisplayMinutes(true);
        setCustomLocale(Locale.getDefault());

        // These ids must exist in the layout that the superclass inflates; findViewById returns
        // null otherwise, and the setContentDescription calls below would throw.
        daysPicker = findViewById(R.id.daysPicker);
        hoursPicker = findViewById(R.id.hoursPicker);
        minutesPicker = findViewById(R.id.minutesPicker);
        amPmPicker = findViewById(R.id.amPmPicker);

        daysPicker.setContentDescription("Datum, zum auswählen mit einem finger nach oben oder unten streichen");
        hoursPicker.setContentDescription("Uhr, zum auswählen mit einem finger nach oben oder unten streichen");
        minutesPicker.setContentDescription("Minuten, zum auswählen mit einem finger nach oben oder unten streichen");
        amPmPicker.setContentDescription("Am Pm, zum auswählen mit einem finger nach oben oder unten streichen");
    }

    /**
     * Not called from within this class; callers must invoke it after the selection changes, or
     * the descriptions keep the previous values. Each description is the current value followed by
     * the same swipe hint.
     */
    public void updateContentDescription(){
        daysPicker.setContentDescription(TripDateUtils.parseContentDescription(getContext(), getDate()) + " zum auswählen mit einem finger nach oben oder unten streichen");
        // For example, a current hour of 14 produces a description starting with "14 Uhr".
        hoursPicker.setContentDescription(hoursPicker.getCurrentHour() + " Uhr, zum auswählen mit einem finger nach oben oder unten streichen");
        minutesPicker.setContentDescription(minutesPicker.getCurrentMinute() + " Minuten, zum auswählen mit einem finger nach oben oder unten streichen");
        amPmPicker.setContentDescription((amPmPicker.isAm() ? "Am " : "Pm ") +", zum auswählen mit einem finger nach oben oder unten streichen");
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
