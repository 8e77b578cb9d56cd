/*
 * Links the departure widget to its repository. load, reload and selectedStation are passed
 * straight through. The repository's departure and nearby-station state streams become view
 * updates plus refresh calls to DepartureWidgetProvider. Subscriptions are made each time a view
 * is set and are held in one CompositeDisposable, which is cleared on each new view and on
 * destroy.
 */
package de.belsanex.busguide.widget.departure

import android.content.Context

import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.routeselection.model.Station

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class DepartureWidgetPresenter(
    val context: Context,
    val repository: DepartureWidgetRepository) : BasePresenter<DepartureWidgetPresenter.View>() {

    interface View : BaseView {
        fun showDepartures(list: List<Departure>)
    }

    private var disposables = CompositeDisposable()

    fun load(station: Station?) {
        repository.load(station)
    }

    fun reload() {
        repository.reload()
    }

    fun selectedStation() = repository.selectedStation()

    override fun setView(view: View?) {
        super.setView(view)
        init()
    }

    private fun init() {
        // Clearing first keeps repeated setView calls from stacking duplicate subscriptions.
        disposables.clear()

        // The flags sent are (true, true) while loading, (list is empty, false) when idle, and
        // (true, false) on error.
        repository.departures().subscribe { state: State<List<Departure>> ->
            when {
                state.isLoading() -> {
                    // With no view attached, the view update is skipped but the broadcast still
                    // goes out.
                    view?.showDepartures(emptyList())
                    DepartureWidgetProvider.sendRefreshDepartures(context, true, true)
                }
                state.isIdle() -> {
                    // Missing data counts as an empty list.
                    val departures = state.data().or { emptyList() }
                    view?.showDepartures(departures)
                    DepartureWidgetProvider.sendRefreshDepartures(context, departures.isEmpty(), false)
                }
                state.isError() -> {
                    view?.showDepartures(emptyList())
                    DepartureWidgetProvider.sendRefreshDepartures(context, true, false)
                }
            }
        }.addTo(disposables)

        repository.stationsAround().subscribe { state ->
            view?.showDepartures(emptyList())
            when {
                state.isLoading() -> {
                    DepartureWidgetProvider.sendRefreshStations(context, emptyList(), true)
                }
                state.isIdle() -> {
                    // The flag is true only when data is present and non-empty: three nearby
                    // stations give true, and none or missing data give false.
                    DepartureWidgetProvider.sendRefreshStations(context, state.data().or { emptyList() }, state.data().isPresent && state.data().get().isNotEmpty())
                }
                state.isError() -> {
                    DepartureWidgetProvider.sendRefreshStations(context, emptyList(), false)
                }
            }
        }.addTo(disposables)
    }

    override fun destroy() {
        super.destroy()
        disposables.clear()
    }
}
