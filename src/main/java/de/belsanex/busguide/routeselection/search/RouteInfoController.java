package de.belsanex.busguide.routeselection.search;

import android.content.Context;
import android.text.TextUtils;

import de.belsanex.busguide.routeselection.model.Station;

/**
 * Records stations chosen as start or destination outside the search screen (e.g. on the map) as
 * used stations, so they show among the recent ones.
 */
public class RouteInfoController {

    private final DatabaseHelper databaseHelper;

    public RouteInfoController(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
    }

    public void saveStartStation(Station station) {
        save(station);
    }

    public void saveDestinationStation(Station station) {
        save(station);
    }

    /**
     * Like StationRepository.useStation: no current location and no station without a name.
     */
    private void save(Station station) {
        if (station != null && !station.isCurrentLocation() && !TextUtils.isEmpty(station.getName())) {
            databaseHelper.useStation(station);
        }
    }
}
