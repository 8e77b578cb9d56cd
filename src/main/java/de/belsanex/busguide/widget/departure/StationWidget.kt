package de.belsanex.busguide.widget.departure

import de.belsanex.busguide.routeselection.model.Station
import java.io.Serializable

/**
 * A station shown in the widget's station row; selected marks the one whose departures are listed.
 * Serializable, since the widget passes the list in an intent extra.
 */
data class StationWidget(val station: Station, val selected: Boolean) : Serializable
