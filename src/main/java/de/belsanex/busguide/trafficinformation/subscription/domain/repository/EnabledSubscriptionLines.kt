/*
 * Used as an RxJava mapping function that reduces a state of line/flag pairs to just the lines
 * whose flag is true.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.repository

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine

import io.reactivex.functions.Function

object EnabledSubscriptionLines :
    Function<State<List<Pair<SubscriptionLine, Boolean>>>, List<SubscriptionLine>> {
    override fun apply(state: State<List<Pair<SubscriptionLine, Boolean>>>): List<SubscriptionLine> {
        // Order is kept: [(A,true),(B,false),(C,true)] gives [A, C].
        return state.data().get()
            .filter { pair -> pair.second }
            .map { pair -> pair.first }
    }
}
