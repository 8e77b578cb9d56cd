/*
 * Loads disruptions from the API and keeps the last list in a relay, so searches can filter it
 * without another request. A load emits a loading state, then one idle or error state. A search
 * emits loading, waits for the relay's first list, and emits it filtered once.
 */
package de.belsanex.busguide.trafficinformation.infomation.domain

import com.jakewharton.rxrelay2.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class DisruptionRepositoryImpl(
    private val api: TrafficInformationApi,
    private val preferencesRepository: PreferencesRepository,
    private val schedulerProvider: SchedulerProvider
) : DisruptionRepository {

    /**
     * The last list the server sent; searches filter it.
     */
    private val lastLoaded: BehaviorRelay<List<TrafficInformation>> = BehaviorRelay.create()

    /**
     * Errors become an error state, so the returned stream does not fail.
     */
    override fun disruptions(): Flowable<State<List<TrafficInformation>>> {
        return api.disruptions()
            .doOnSuccess { lastLoaded.accept(it) }
            // A search started meanwhile disposes only this stream; the request still fills lastLoaded.
            .cache()
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(State.loading())
    }

    /**
     * take(1) uses only the list present at the time; a later reload does not run this search
     * again.
     */
    override fun search(query: String): Flowable<State<List<TrafficInformation>>> {
        // Before any load the search waits for the first list.
        return lastLoaded.toFlowable(BackpressureStrategy.LATEST)
            .take(1)
            .map { list -> State.idle(list.filter { it.matches(query) }) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(State.loading())
    }

    /**
     * Null lines count as none. Query "5" matches a disruption with a line numbered "5" even
     * though neither its title nor its description contains it.
     */
    private fun TrafficInformation.matches(query: String): Boolean =
        title.contains(query, ignoreCase = true) ||
            description.contains(query, ignoreCase = true) ||
            lines.orEmpty().any { it.number.contains(query, ignoreCase = true) }
}
