/*
 * Keeps the subscription being edited in relays, applies weekday toggles and line removals to it,
 * and sends saves, deletions, list fetches and push token updates to the subscription API.
 * setWeekday and deleteLine push into relays that the init pipelines turn into a modified copy of
 * the current subscription and feed back into the subscription relay. save reads that relay's
 * current value, so selectSubscription must have run first. Push state lives in a relay that
 * writes every change to preferences, and the device id is stored there after a successful token
 * update.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator
import de.belsanex.busguide.trafficinformation.subscription.domain.model.EnablePushRequest
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionRule
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Weekday
import de.belsanex.busguide.trafficinformation.subscription.domain.util.allWeekdays
import de.belsanex.busguide.trafficinformation.subscription.domain.util.convertDays
import de.belsanex.busguide.trafficinformation.subscription.domain.webservice.SubscriptionApi
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SubscriptionRepositoryImpl(
    private val api: SubscriptionApi,
    private var fcmTokenGenerator: FcmTokenGenerator,
    private val preferencesRepository: PreferencesRepository,
    private val schedulerProvider: SchedulerProvider
) : SubscriptionRepository {

    companion object {
        private const val TI_DEVICE_ID = "TI_DEVICE_ID"
        private const val TI_PUSH_ENABLE = "TI_PUSH_ENABLE"
    }

    /**
     * Has no initial value; isPushEnable supplies the stored preference as its first value
     * instead.
     */
    private val pushState: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val subscription: BehaviorRelay<Subscription> = BehaviorRelay.create()
    /**
     * Starts empty and is replaced by every list that subscriptions() fetches successfully.
     */
    private val subscriptions: BehaviorRelay<List<Subscription>> = BehaviorRelay.createDefault(emptyList())
    private val setWeekdayAction = PublishRelay.create<Weekday>()
    private val deleteLineAction = PublishRelay.create<SubscriptionLine>()

    init {
        // persist every push state change
        pushState.subscribe { preferencesRepository.putBoolean(TI_PUSH_ENABLE, it) }

        // Waits for a selected subscription if none is set yet. Reading only one value matters
        // because the result is fed back into the same relay: without take(1) each new copy would
        // be seen again and toggled again.
        setWeekdayAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                // fetch selected subscription
                selectedSubscription()
                    .take(1) // get current state only
                    // ensure there is at least one rule to work on
                    .map { subscription: Subscription ->
                        when {
                            subscription.rules.isEmpty() -> {
                                // Guarantees the first() below has a rule to read when the
                                // subscription has no rules.
                                subscription.copy(rules = listOf(SubscriptionRule()))
                            }
                            else -> subscription
                        }
                    }
                    // TODO -> check that all rules have the same weekdays
                    // input: subscription
                    // --> toggle the selected weekday
                    // --> copy subscription with new rules
                    // result: new subscription
                    .map { subscription: Subscription ->
                        val weekdays: MutableList<Weekday> = subscription.rules.first().weekdays.toMutableList()
                        // Toggles by membership. If the first rule has days A and B, toggling B
                        // leaves A, and toggling C gives A, B, C.
                        when {
                            weekdays.contains(it) -> weekdays.remove(it)
                            else -> weekdays.add(it)
                        }
                        // Every rule receives the first rule's toggled list, so any different
                        // weekday sets in the other rules are replaced.
                        val newRules = subscription.rules.map { rule -> rule.copy(weekdays = weekdays) }
                        subscription.copy(rules = newRules)
                    }
            }
            .subscribe(subscription)

        // Follows the weekday pipeline, taking only the current subscription so the copy sent back
        // does not trigger another removal.
        deleteLineAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { line ->
                // fetch selected subscription
                selectedSubscription()
                    .take(1) // get current state only
                    .map { subscription: Subscription ->
                        // delete the selected line
                        val newLines: MutableList<SubscriptionLine> = subscription.lines.toMutableList()
                        // Removes only the first equal line. If the line is not present, the copy
                        // keeps the same lines.
                        newLines.remove(line)
                        subscription.copy(lines = newLines)
                    }
            }
            .subscribe(subscription)
    }


    /**
     * setPush stores this id after the server answers a token update.
     */
    private fun getDeviceId(): Int {
        return preferencesRepository.getInt(TI_DEVICE_ID)
    }

    private fun hasDeviceId(): Boolean {
        return preferencesRepository.contains(TI_DEVICE_ID)
    }

    override fun deleteLine(line: SubscriptionLine) {
        deleteLineAction.accept(line)
    }

    /**
     * Emits loading right away, then idle(Unit) when the call completes or error with the
     * throwable. The error becomes a value, so subscribers never get an onError.
     */
    override fun deleteSubscription(subscription: Subscription): Flowable<State<Unit>> {
        return api.delete(getDeviceId(), subscription.id)
            .toSingleDefault(Unit)
            .map { State.idle(it) }
            .toFlowable()
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(State.loading())
    }

    /**
     * The relay replays its last value, so a stored true followed by a relay true is emitted only
     * once.
     */
    override fun isPushEnable(): Flowable<Boolean> {
        return pushState.toFlowable(BackpressureStrategy.LATEST)
            .startWith(preferencesRepository.getBoolean(TI_PUSH_ENABLE, false))
            .distinctUntilChanged()
    }

    /**
     * Throws if no subscription has been selected yet. Lines are sent as they are, while each
     * rule's days go through convertDays before sending.
     */
    override fun save(): Flowable<State<Unit>> {
        val newSubscription: Subscription = subscription.value!!.copy(
            lines = subscription.value!!.lines,
            rules = subscription.value!!.rules.map { rule -> rule.convertDays() }
        )

        return api.saveSubscription(getDeviceId(), newSubscription)
            .toSingleDefault(Unit)
            .map { State.idle(it) }
            .toFlowable()
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(State.loading())
    }

    /**
     * With null, starts a new subscription that has one rule covering all weekdays.
     */
    override fun selectSubscription(subscription: Subscription?) {
        this.subscription.accept(
            subscription ?: Subscription(rules = listOf(SubscriptionRule(weekdays = allWeekdays())))
        )
    }

    override fun selectedSubscription(): Flowable<Subscription> {
        return subscription.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Enabling fetches a token, sends it, stores the returned device id and then emits true. Any
     * failure is logged and emits false, which is also written to preferences.
     */
    override fun setPush(enable: Boolean) {
        if (enable) {
            fcmTokenGenerator
                .getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // update rest
                .flatMapCompletable { token -> api.updateToken(getDeviceId(), EnablePushRequest(token)).doOnSuccess { preferencesRepository.putInt(TI_DEVICE_ID, it.id) }.ignoreElement() }
                // emit the requested state on success
                .toSingleDefault(enable)
                .onErrorReturn {
                    Timber.w(it)
                    !enable // return the opposite, if there was an error
                }.compose(schedulerProvider.applySchedulers())
                .subscribe(pushState)
        } else {
            // Disabling updates local state before any request is made. The request without a
            // token is sent only when a device id exists. Nothing waits for it, and its errors are
            // only logged.
            pushState.accept(false)
            if (hasDeviceId()) {
                api.updateToken(getDeviceId(), EnablePushRequest())
                    .doOnError { Timber.w(it) }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        }
    }

    override fun setWeekday(weekday: Weekday) {
        setWeekdayAction.accept(weekday)
    }

    /**
     * Emits loading first, then the fetched list wrapped as idle, after caching it in the
     * subscriptions relay. Errors become an error state.
     */
    override fun subscriptions(): Flowable<State<List<Subscription>>> {
        return api.subscriptions(getDeviceId())
            .toFlowable()
            .map { response -> response.subscriptions }
            .doOnNext { subscriptions.accept(it) }
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(State.loading())
    }
}
