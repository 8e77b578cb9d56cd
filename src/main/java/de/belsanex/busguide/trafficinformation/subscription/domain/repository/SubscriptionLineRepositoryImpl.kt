/*
 * Keeps the line picker's state in one BehaviorRelay. reload fills it from the server, lines and
 * search read it, toggle flips one check in it, and apply writes the checked lines into the
 * selected subscription. The relay keeps its last value, so searches and toggles work on what the
 * last load stored. Until a load has delivered data, toggle and apply return without doing
 * anything, and lines() emits nothing before the first state.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.trafficinformation.subscription.domain.util.title
import de.belsanex.busguide.trafficinformation.subscription.domain.webservice.SubscriptionApi
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class SubscriptionLineRepositoryImpl(
    private val api: SubscriptionApi,
    private val subscriptionRepository: SubscriptionRepository,
    private val schedulerProvider: SchedulerProvider
) : SubscriptionLineRepository {

    /**
     * New subscribers get the latest state at once, and every toggle reaches every open search.
     */
    private val lineState: BehaviorRelay<State<List<Pair<SubscriptionLine, Boolean>>>> = BehaviorRelay.create()
    private var loading: Disposable = Disposables.disposed()

    /**
     * onErrorReturn comes before the schedulers, so a failure becomes an ERROR state and the relay
     * never receives onError. startWith comes after them, so LOADING is emitted as soon as the
     * chain is subscribed.
     */
    override fun reload() {
        // Any earlier load is cancelled, so two loads never write into the relay out of order.
        loading.dispose()
        // The checks are taken from the selected subscription as it is when the lines arrive.
        loading = api.lines()
            .toFlowable()
            .flatMap { lines ->
                subscriptionRepository.selectedSubscription()
                    .take(1)
                    .map { subscription: Subscription ->
                        State.idle(lines.map { line -> Pair(line, subscription.lines.contains(line)) })
                    }
            }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(State.loading())
            .subscribe { lineState.accept(it) }
    }

    override fun lines(): Flowable<State<List<Pair<SubscriptionLine, Boolean>>>> {
        // A slow subscriber only gets the newest state and skips the ones in between.
        return lineState.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun search(query: String): Flowable<State<List<Pair<SubscriptionLine, Boolean>>>> {
        // A query of "" keeps every line. The match ignores case, so "bus 5" matches a title
        // containing "Bus 5".
        return lines().map { state ->
            state.mapDataIfPresent { list ->
                list.filter { pair -> pair.first.title().contains(query, ignoreCase = true) }
            }
        }
    }

    override fun toggle(line: SubscriptionLine) {
        val state = lineState.value ?: return
        // Nothing is toggled while the state holds no list, for example while it is still loading.
        if (!state.data().isPresent) return
        // Only the tapped line flips; the state's type is kept.
        lineState.accept(state.to(state.data().get().map { pair ->
            if (pair.first == line) Pair(pair.first, !pair.second) else pair
        }))
    }

    override fun apply() {
        val state = lineState.value ?: return
        if (!state.data().isPresent) return
        val lines = EnabledSubscriptionLines.apply(state)
        // take(1) reads the current selection once, so the lines are applied a single time.
        subscriptionRepository.selectedSubscription()
            .take(1)
            .map(SubscriptionWithLines(lines))
            .subscribe { subscriptionRepository.selectSubscription(it) }
    }
}
