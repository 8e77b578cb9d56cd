package de.belsanex.busguide.trafficinformation.infomation.domain

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.Flowable

interface DisruptionRepository {

    /**
     * Loading first, then the disruptions or the error.
     */
    fun disruptions(): Flowable<State<List<TrafficInformation>>>

    /**
     * The last loaded disruptions whose title, description or a line number contains the query
     * (case ignored).
     */
    fun search(query: String): Flowable<State<List<TrafficInformation>>>
}
