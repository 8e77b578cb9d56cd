/*
 * Holds one group of the expandable station list: a title, the stations shown under it, and
 * whether the group row offers an add button. Only the name can change after construction.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.routeselection.model.Station;

import java.util.List;

public class StationListHolder {
    private String name;
    private final List<? extends Station> stations;
    private final boolean showAddButton;

    public StationListHolder(final String name, final List<? extends Station> stations, final boolean showAddButton) {
        this.name = name;
        this.stations = stations;
        this.showAddButton = showAddButton;
    }

    public String getName() {
        return name;
    }

    public List<? extends Station> getStations() {
        return stations;
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }

    public void setName(String name) {
        this.name = name;
    }
}
