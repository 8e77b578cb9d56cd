package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.DelayInfoTextView;
import de.belsanex.busguide.routeselection.TransportTypeUtils;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.TripDateUtils;

/**
 * Befindet sich dem Icon für die nutzenden Transportmittel,
 * ein vertikaler Strich (eigenene Klasse, IntermediateStationLine) so wird die Linie für das entsprechend
 * nutzende Transportmittel in der vorgegeben Farbe gezeichnet, bis zur nächsten Zwischenstation
 */
public class IntermediateStationView extends LinearLayout {

	public IntermediateStationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// SelectorBackground as the default style; LinearLayout takes a style resource only from API 21.
		TypedArray style = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.background}, 0, R.style.SelectorBackground);
		setBackground(style.getDrawable(0));
		style.recycle();
		initConfig(context);
	}

	public IntermediateStationView(Context context) {
		this(context, null);
	}

	/**
	 * Inflates the row layout into this view itself, so the layout's children become direct
	 * children laid out horizontally.
	 */
	private void initConfig(Context context) {
		inflate(context, R.layout.list_item_intermediate_station, this);
		setOrientation(HORIZONTAL);
	}

	/**
	 * befüllt die Zwischenstationsview mit einer Station
	 *
	 * @param station       entspricht der befüllten Station
	 * @param transportType beschreibt das vom Nutzenden Transportmittel
	 * @param departure     gibt an, ob die Linie über der Station entfällt
	 * @param destination   gibt an, ob die Linie unter der Station entfällt
	 * @param fill          gibt an, ob der Kreis gefüllt gezeichnet wird
	 */
	public void setStation(Station station, int transportType, boolean departure, boolean destination, boolean fill) {
		TextView zeit = findViewById(de.ivanto.bogestra.R.id.date);
		View canceledInfoTextView = findViewById(R.id.canceledInfo);
		DelayInfoTextView departureDelayInfoTextView = findViewById(R.id.departureDelayInfo);
		// The delay view is always hidden here, yet its content description still feeds the
		// accessibility text below.
		departureDelayInfoTextView.setVisibility(View.GONE);
		zeit.setText(TripDateUtils.getTimeFormat(station.getRealTime()));

		// Both branches set visibility, so calling setStation again on the same view replaces
		// earlier state.
		if (station.isCanceled()) {
			canceledInfoTextView.setVisibility(VISIBLE);
		} else {
			canceledInfoTextView.setVisibility(GONE);
		}
		TextView ort = findViewById(de.ivanto.bogestra.R.id.name);
		ort.setText(station.getFullName());
		int color = TransportTypeUtils.getColorForPartialRoute(transportType, getContext());
		IntermediateStationLine stationsLine = findViewById(de.ivanto.bogestra.R.id.line);
		// The line color follows the transport type. The departure and destination flags leave out
		// the line above or below, and fill chooses a filled circle.
		stationsLine.setColor(color, departure, destination, fill);
		invalidate();

		findViewById(R.id.accessible_iv).setVisibility(station.isAccessible() ? View.VISIBLE : View.GONE);

		// Reads the name and time texts already set above, so it must stay after them.
		setContentDescription(String.format("%s %s %s", ort.getText(), zeit.getText(), departureDelayInfoTextView.getContentDescription()));
	}

}
