package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.routeselection.model.Station;

import java.util.List;

/**
 * Rows of the stops of one leg, each an IntermediateStationView drawn in the colour of the leg's
 * means of transport: the line starts at the first stop and ends at the last, whose circles are
 * filled.
 */
public class IntermediateStationAdapter extends AbstractBaseAdapter<Station> {

	private int type;

	public IntermediateStationAdapter(Context context) {
		super(context);
	}

	/**
	 * Shows the stops of a leg of the given transport type.
	 */
	public void init(List<Station> stations, int type) {
		this.type = type;
		setData(stations);
	}

	protected int getType() {
		return type;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		IntermediateStationView stationView = view instanceof IntermediateStationView
				? (IntermediateStationView) view
				: new IntermediateStationView(getContext());
		boolean first = position == 0;
		boolean last = position == getCount() - 1;
		// IntermediateStationLine reads these as: no line above, no line below, filled circle.
		stationView.setStation(getItem(position), type, first, last, first || last);
		return stationView;
	}
}
