/*
 * Builds a date dialog that starts from the given TripDate, or from the current time when none is
 * given. On OK it hands the listener a new TripDate built from the picked date, the
 * departure/arrival choice and the now flag.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.content.Context;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import info.hoang8f.android.segmented.SegmentedGroup;
import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.search.TripDateUtils;
import de.belsanex.busguide.routeselection.search.date.DateSelectionView;
import de.belsanex.busguide.utils.DateTimeUtilKt;

import org.joda.time.DateTime;

public class TripDateDialog extends MaterialDialog.Builder {
    public interface Listener {
        void onTripDateSelected(TripDate tripDateType);
    }
    SegmentedGroup segmentedGroup;

    DateSelectionView dateView;


    public TripDateDialog(Context context, TripDate tripDate, final Listener listener) {
        super(context);
        init(tripDate, listener);
    }



    private void init(TripDate tripDate, final Listener listener) {
        // The layout must be set before binding, because bind looks up segmentedGroup and dateView
        // inside it.
        customView(R.layout.layout_trip_dialog, false);
        ButterKnife.bind(this, customView);

        // A null tripDate becomes a departure at the current date. A given one without a date gets
        // the current time, so toDate below never sees null.
        if (tripDate == null) {
            tripDate = TripDateUtils.createFromCurrentDate(TripDate.Type.Departure);
        } else {
            if (tripDate.getDateTime() == null) {
                tripDate.setDateTime(DateTimeUtilKt.dateTimeNow());
            }
        }

        dateView.initDate(tripDate.getDateTime().toDate(), tripDate.isNow());

        title(R.string.dialog_title_trip_date);
        positiveText(R.string.button_ok);
        negativeText(R.string.button_cancel);
        onPositive((dialog, which) -> {
            // The type is Departure only when the departure button is checked; any other id counts
            // as Arrival.
            int checkedId = segmentedGroup.getCheckedRadioButtonId();
            DateTime cal = new DateTime(dateView.selectedDate());

            TripDate tripDate1 = new TripDate(cal, checkedId == R.id.departureButton ?
                    TripDate.Type.Departure :
                    TripDate.Type.Arrival);
            tripDate1.setNow(dateView.getNow().get());

            listener.onTripDateSelected(tripDate1);
        });

        segmentedGroup.check(tripDate != null && TripDate.Type.Departure.equals(tripDate.getType()) ? R.id.departureButton : R.id.arrivalButton);
    }
}
