/*
 * Declares the subscription data contract: a State-wrapped stream of subscriptions, a stream of
 * the selected one, calls that edit lines, weekday and push setting, and save and delete
 * operations that report progress as State streams.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.repository

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Weekday
import io.reactivex.Flowable

interface SubscriptionRepository {
    fun subscriptions(): Flowable<State<List<Subscription>>>

    fun selectedSubscription(): Flowable<Subscription>
    /**
     * Takes null, while selectedSubscription emits only non-null values, since an RxJava Flowable
     * cannot carry null.
     */
    fun selectSubscription(subscription: Subscription?)

    fun deleteLine(line: SubscriptionLine)
    fun setWeekday(weekday: Weekday)
    fun setPush(enable: Boolean)
    fun isPushEnable(): Flowable<Boolean>

    fun save(): Flowable<State<Unit>>
    fun deleteSubscription(subscription: Subscription): Flowable<State<Unit>>
}
