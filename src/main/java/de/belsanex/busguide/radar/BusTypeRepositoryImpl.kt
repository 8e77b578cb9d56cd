/*
 * Looks up a bus's transport type through BusTypeApi and caches the mapped result per hardwareId.
 * A cache hit returns one idle State immediately, while a miss emits loading first, then idle or
 * error, on SchedulerProvider's schedulers. Empty results from unrecognised type strings are
 * cached too, so they are not fetched again, while a failure removes the entry so the next call
 * retries.
 */
package de.belsanex.busguide.radar

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.Flowable
import solid.optional.Optional
import javax.inject.Inject

class BusTypeRepositoryImpl @Inject constructor(
        private val api: BusTypeApi,
        private val schedulerProvider: SchedulerProvider
) : BusTypeRepository {

    private val cache = HashMap<Int, Optional<TransportType>>()

    override fun loadType(bus: Bus): Flowable<State<TransportType>> {
        return if (synchronized(cache) { cache.containsKey(bus.hardwareId) }) {
            Flowable.just(State.idle(synchronized(cache) { cache[bus.hardwareId] }?.orNull()))
        } else {
            api
                    .getType(bus.hardwareId)
                    .toFlowable()
                    .map {
                        // Maps, for example, "TRAM" to TRAM, while "UNKNOWN" or any other string
                        // gives empty, which is later emitted as idle with null.
                        when (it.type) {
                            "BUS" -> Optional.of(TransportType.BUS)
                            "TRAM" -> Optional.of(TransportType.TRAM)
                            "UBAHN" -> Optional.of(TransportType.U_BAHN)
                            "UNKNOWN" -> Optional.empty<TransportType>()
                            else -> Optional.empty<TransportType>()
                        }.apply {
                            synchronized(cache) { cache[bus.hardwareId] = this }
                        }
                    }
                    .map { State.idle( it.orNull()) }
                    .onErrorReturn { State.error<TransportType>(it).apply {
                        synchronized(cache) { cache.remove(bus.hardwareId) }
                    } }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(State.loading())
        }
    }

}
