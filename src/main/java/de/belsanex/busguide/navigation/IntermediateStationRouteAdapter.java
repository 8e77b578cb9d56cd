package de.belsanex.busguide.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.routeselection.detail.IntermediateStationView;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TransportType;

import java.util.List;

/**
 * The stations of the leg being ridden, as the route detail shows them, with the progress of the
 * active route: stations already left are dimmed, the one the user is at is selected.
 */
public class IntermediateStationRouteAdapter extends AbstractBaseAdapter<Station> {

    private int type;

    public IntermediateStationRouteAdapter(Context context) {
        super(context);
    }

    /**
     * The leg's stations and its transport type, which colours the line between them.
     */
    public void init(List<Station> stations, int type) {
        this.type = type;
        setData(stations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntermediateStationView view = convertView instanceof IntermediateStationView
                ? (IntermediateStationView) convertView
                : new IntermediateStationView(getContext());
        Station station = getItem(position);
        view.setStation(station, type, position < getCount() - 1, position == 0, type == TransportType.Walkway.getValue());
        view.setAlpha(station.isLeft() ? 0.4f : 1f);
        view.setSelected(station.isArrived() && !station.isLeft());
        return view;
    }
}
