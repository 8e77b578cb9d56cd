package de.belsanex.busguide.core.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import java.util.Date;
import java.util.Locale;

import de.belsanex.busguide.Features;
import de.belsanex.busguide.R;

/**
 * Shows how far the expected time of a stop is from the scheduled one, e.g. "+3" in the late
 * colour or "+0" in the on-time colour (as words when
 * Features.ROUTE_SELECTION.ROUTE_DETAILS.showDelayAsText).
 * The content description always holds the words, so that callers can read it into their own
 * description even while this view is hidden; without an expected time both stay empty.
 */
public class DelayInfoTextView extends AppCompatTextView {

    public DelayInfoTextView(Context context) {
        super(context);
        setContentDescription("");
    }

    public DelayInfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentDescription("");
    }

    public DelayInfoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentDescription("");
    }

    /**
     * Whole minutes from date to expectedDate, cut towards zero like getDelayDate in DateUtil:
     * 10:00 and 10:07:30 give "+7", an earlier expected time a negative value.
     */
    public void setDate(Date date, Date expectedDate) {
        if (date == null || expectedDate == null) {
            setText("");
            setContentDescription("");
            return;
        }

        int minutes = (int) ((expectedDate.getTime() - date.getTime()) / DateUtils.MINUTE_IN_MILLIS);
        String description;
        if (minutes > 0) {
            description = getResources().getQuantityString(R.plurals.delay_info_late, minutes, minutes);
        } else if (minutes < 0) {
            description = getResources().getQuantityString(R.plurals.delay_info_early, -minutes, -minutes);
        } else {
            description = getContext().getString(R.string.delay_info_on_time);
        }

        setText(Features.ROUTE_SELECTION.ROUTE_DETAILS.showDelayAsText
                ? description
                : String.format(Locale.GERMANY, "%+d", minutes));
        setTextColor(ContextCompat.getColor(getContext(),
                minutes > 0 ? R.color.delay_info_late : R.color.delay_info_on_time));
        setContentDescription(description);
    }
}
