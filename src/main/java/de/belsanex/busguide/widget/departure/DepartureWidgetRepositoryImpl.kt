/*
 * Two behaviour relays keep the last station row and the last departures state, so a widget that
 * subscribes late still gets the current values. reload() subscribes to the station lookup and on
 * data calls load(), which marks the selection, publishes the row and subscribes to that station's
 * departures. The station list and the selection are fields shared by both paths; each new lookup
 * or request disposes the one before it, so only the latest answer is published.
 */
package de.belsanex.busguide.widget.departure

import com.jakewharton.rxrelay2.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.departure.DepartureRepository
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.StationRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import solid.optional.Optional
import java.util.Date

/**
 * Keeps the widget's three nearest stations and the departures of the selected one. A reload
 * looks the stations up again and keeps the selection while that station is still among them,
 * else it selects the nearest.
 */
class DepartureWidgetRepositoryImpl(
        private val stationRepository: StationRepository,
        private val departureRepository: DepartureRepository) : DepartureWidgetRepository {

    /**
     * Relays cannot error or complete, so failures travel as State.error values and the streams
     * handed out keep running.
     */
    private val stationsState = BehaviorRelay.create<State<List<StationWidget>>>()
    private val departuresState = BehaviorRelay.create<State<List<Departure>>>()

    private var stations: List<Station> = emptyList()
    private var selected: Station? = null

    private var stationsDisposable: Disposable = Disposables.disposed()
    private var departuresDisposable: Disposable = Disposables.disposed()

    override fun stationsAround(): Flowable<State<List<StationWidget>>> =
            stationsState.toFlowable(BackpressureStrategy.LATEST)

    override fun departures(): Flowable<State<List<Departure>>> =
            departuresState.toFlowable(BackpressureStrategy.LATEST)

    override fun selectedStation(): Optional<Station> = Optional.of(selected)

    override fun reload() {
        stationsDisposable.dispose()
        stationsDisposable = stationRepository.loadStationAround(true)
                .subscribe({ state ->
                    when {
                        state.isLoading -> stationsState.accept(State.loading())
                        state.isError -> {
                            // A failed lookup also drops the selection and any pending departures
                            // request, so departures of a station that is no longer listed are not
                            // shown.
                            stations = emptyList()
                            selected = null
                            departuresDisposable.dispose()
                            stationsState.accept(State.error(state.error().get()))
                            departuresState.accept(State.idle(emptyList()))
                        }
                        else -> {
                            // Example: five stations found, the first three kept; if the selected
                            // one was fourth, takeIf yields null and load() falls back to the
                            // nearest.
                            stations = state.data().or(emptyList()).take(MAX_STATIONS)
                            load(selected?.takeIf { stations.contains(it) })
                        }
                    }
                }, { error -> stationsState.accept(State.error(error)) })
    }

    override fun load(station: Station?) {
        // Before any reload the list is empty, so load(null) selects nothing and publishes empty
        // lists.
        selected = station ?: stations.firstOrNull()
        stationsState.accept(State.idle(stations.map { StationWidget(it, it == selected) }))

        departuresDisposable.dispose()
        // Copied to a local so the null check still holds for the request below; the var field
        // cannot be smart-cast.
        val current = selected
        if (current == null) {
            departuresState.accept(State.idle(emptyList()))
            return
        }
        // Departures start from the current time; the map keeps only the departures field of each
        // response element.
        departuresDisposable = departureRepository.getDepartures(current, Date())
                .map { state -> state.mapData { response -> response.map { it.departures } } }
                .subscribe({ departuresState.accept(it) }, { error -> departuresState.accept(State.error(error)) })
    }

    companion object {
        /**
         * The widget has three station buttons.
         */
        const val MAX_STATIONS = 3
    }
}
