/*
 * A text view that holds a TripDate. setDate stores the date and updates both the visible text and
 * the accessibility description through TripDateUtils, so the two always describe the same date.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import de.belsanex.busguide.routeselection.model.TripDate;

public class DateSelectionButton extends AppCompatTextView {

    /**
     * Stays null until setDate is called, so getDate returns null before then.
     */
    private TripDate tripDate;

    public DateSelectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateSelectionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TripDate getDate() {
        return tripDate;
    }

    public void setDate(TripDate tripDate) {
        this.tripDate = tripDate;
        setText(TripDateUtils.parseToString(getContext(), tripDate));
        setContentDescription(TripDateUtils.parseContentDescription(getContext(), tripDate));
    }
}
