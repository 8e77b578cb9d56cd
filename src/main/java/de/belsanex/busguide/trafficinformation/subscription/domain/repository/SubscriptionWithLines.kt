/*
 * RxJava mapping function that attaches a fixed line list to each subscription passed through it.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.repository

import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine

import io.reactivex.functions.Function

class SubscriptionWithLines(
    private val lines: List<SubscriptionLine>
) : Function<Subscription, Subscription> {
    override fun apply(subscription: Subscription): Subscription {
        // Any earlier lines are replaced and other fields are kept; the input object stays
        // unchanged.
        return subscription.copy(lines = lines)
    }
}
