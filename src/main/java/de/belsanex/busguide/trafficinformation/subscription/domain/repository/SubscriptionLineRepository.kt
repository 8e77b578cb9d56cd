package de.belsanex.busguide.trafficinformation.subscription.domain.repository

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import io.reactivex.Flowable

/**
 * The line picker of the selected subscription: every line the server offers, paired with whether
 * it is checked.
 */
interface SubscriptionLineRepository {

    /**
     * Loads the lines again; the checks start from the lines of the selected subscription.
     */
    fun reload()

    fun lines(): Flowable<State<List<Pair<SubscriptionLine, Boolean>>>>

    /**
     * Like lines(), but only the lines whose title contains the query (case ignored).
     */
    fun search(query: String): Flowable<State<List<Pair<SubscriptionLine, Boolean>>>>

    fun toggle(line: SubscriptionLine)

    /**
     * Puts the checked lines into the selected subscription.
     */
    fun apply()
}
