/*
 * Text view that holds the selected start or destination station and shows its full name. setStart
 * should be called before setStation, because the content description's start or destination
 * suffix is chosen from the flag at the moment the station is set.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.Station;

public class StationSelectionButton extends AppCompatTextView {

    private boolean isStart;
    private Station station;

    public StationSelectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Station getStation() {
        return station;
    }

    public void setStart(final boolean start) {
        isStart = start;
    }

    public void setStation(final Station station) {
        this.station = station;
        // A null station clears the text, and the content description is then only the suffix.
        final String stationName = station != null ? station.getFullName() : "";
        setText(stationName);
        setContentDescription(stationName + (isStart ? getContext().getString(R.string.cd_select_start) : getContext().getString(R.string.cd_select_destination)));
    }

    public StationSelectionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
