package de.belsanex.busguide.routeselection.search.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import de.belsanex.busguide.R;

import java.util.Date;

import solid.optional.Optional;

/**
 * The trip's day and time: a "now" button above the wheels of a DatePickerView. The date counts as
 * "now" until the user turns a wheel, and again after the button is tapped.
 */
public class DateSelectionView extends LinearLayout {

    private final DatePickerView picker;
    private boolean now = true;

    public DateSelectionView(Context context) {
        this(context, null);
    }

    public DateSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        Button nowButton = new Button(context);
        nowButton.setId(R.id.button);
        nowButton.setText(R.string.trip_date_now);
        nowButton.setOnClickListener(v -> initDate(new Date(), true));
        addView(nowButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
        ((LayoutParams) nowButton.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;

        picker = new DatePickerView(context);
        picker.addOnDateChangedListener((displayed, date) -> {
            now = false;
            picker.updateContentDescription();
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the date on the wheels; now says whether it stands for "now".
     */
    public void initDate(Date date, boolean now) {
        picker.setDefaultDate(date);
        picker.updateContentDescription();
        this.now = now;
    }

    /**
     * The current time while the date is "now", else the day and time on the wheels.
     */
    public Date selectedDate() {
        return now ? new Date() : picker.getDate();
    }

    public Optional<Boolean> getNow() {
        return Optional.of(now);
    }
}
