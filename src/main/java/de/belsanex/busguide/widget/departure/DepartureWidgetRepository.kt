package de.belsanex.busguide.widget.departure

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.Flowable
import solid.optional.Optional

/**
 * Data of the departure widget: the stations around the user and the departures of the selected
 * one.
 */
interface DepartureWidgetRepository {

    /**
     * The nearest stations, the selected one marked.
     */
    fun stationsAround(): Flowable<State<List<StationWidget>>>

    /**
     * The departures of the selected station.
     */
    fun departures(): Flowable<State<List<Departure>>>

    /**
     * Selects the station and loads its departures; null selects the nearest station.
     */
    fun load(station: Station?)

    /**
     * Looks up the stations around the current location again, then the departures.
     */
    fun reload()

    fun selectedStation(): Optional<Station>
}
