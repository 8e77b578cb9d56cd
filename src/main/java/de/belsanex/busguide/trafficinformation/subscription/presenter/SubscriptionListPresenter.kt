/*
 * Lists the device's subscriptions next to the push switch, and hands select, create, delete and
 * push changes to the repository. setView subscribes to the push flag and loads the list. The list
 * stream combines the push flag with the list state, so a change of either draws the list again.
 * Each rule's bitmask days are turned into a weekday list before the view sees it. A delete that
 * succeeds loads the list again. Every subscription goes into one CompositeDisposable that destroy
 * ends.
 */
package de.belsanex.busguide.trafficinformation.subscription.presenter

import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository
import de.belsanex.busguide.trafficinformation.subscription.domain.util.convertWeekdays
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

class SubscriptionListPresenter(
    val repository: SubscriptionRepository
) : BasePresenter<SubscriptionListPresenter.View>() {

    private var disposables = CompositeDisposable()
    /**
     * Kept so that a new load can cancel the previous one.
     */
    private var loading: Disposable = Disposables.disposed()
    private var pushFlag: Disposable = Disposables.disposed()

    private fun init() {
        // CompositeDisposable.remove also disposes the removed handle, so a repeated setView drops
        // the old flag subscription before subscribing again.
        disposables.remove(pushFlag)
        pushFlag = repository.isPushEnable()
            .subscribe { enable -> view?.showPushEnable(enable) }
            .addTo(disposables)

        reload()
    }

    /**
     * Loads the list again. Every change of the push flag shows the last list again, so the hint
     * next to it follows the switch.
     */
    fun reload() {
        loading.dispose()
        // combineLatest emits only after both sources have emitted once. For example, flag true
        // with an IDLE list shows (true, list), and switching push off then shows (false, the same
        // list) without another load.
        loading = Flowable.combineLatest(
            repository.isPushEnable(),
            repository.subscriptions(),
            BiFunction { enable: Boolean, state: State<List<Subscription>> -> Pair(enable, state) })
            .subscribe { (enable, state) ->
                when (state.type()) {
                    State.Type.LOADING -> view?.showLoading(true)
                    State.Type.IDLE -> {
                        view?.showLoading(false)
                        // The server sends the days of a rule as a bitmask only; the screens work
                        // on the weekday list.
                        view?.showSubscriptions(enable, state.data().or(emptyList()).map { subscription ->
                            subscription.copy(rules = subscription.rules.map { rule -> rule.convertWeekdays() })
                        })
                    }
                    State.Type.ERROR -> {
                        view?.showLoading(false)
                        view?.showError(state.error().get())
                    }
                    else -> Unit
                }
            }
        // The new load is added to the composite, so destroy ends it too.
        disposables.add(loading)
    }

    fun select(subscription: Subscription) {
        repository.selectSubscription(subscription)
    }

    /**
     * Starts a new subscription.
     */
    fun create() {
        // A null selection is what starts a new subscription.
        repository.selectSubscription(null)
    }

    /**
     * The list is loaded again once the server has deleted the subscription.
     */
    fun delete(subscription: Subscription) {
        repository.deleteSubscription(subscription)
            .subscribe { state ->
                when (state.type()) {
                    State.Type.LOADING -> view?.showLoading(true)
                    // The spinner stays on here, and the reload's own states turn it off when the
                    // new list arrives.
                    State.Type.IDLE -> reload()
                    State.Type.ERROR -> {
                        view?.showLoading(false)
                        view?.showError(state.error().get())
                    }
                    else -> Unit
                }
            }
            .addTo(disposables)
    }

    fun setPushEnable(enable: Boolean) {
        // The view learns the new value through the isPushEnable subscription made in init.
        repository.setPush(enable)
    }

    override fun setView(view: View?) {
        super.setView(view)
        // init needs the view set first, so it runs after super.setView.
        init()
    }

    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    interface View : BaseView {
        fun showSubscriptions(enable: Boolean, list: List<Subscription>)
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)
        fun showPushEnable(enable: Boolean)
    }
}
