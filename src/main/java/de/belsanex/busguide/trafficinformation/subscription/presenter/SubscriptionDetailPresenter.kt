/*
 * Forwards edits of the selected subscription to the repository and mirrors the selection on the
 * view. setView subscribes to the selected subscription, so the result of deleteLine or setWeekday
 * comes back through showSubscription rather than from these methods. save reports loading,
 * success or error. All subscriptions live in one CompositeDisposable that destroy ends.
 */
package de.belsanex.busguide.trafficinformation.subscription.presenter

import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Weekday
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Edits the selected subscription: its lines and weekdays, then saves it.
 */
class SubscriptionDetailPresenter(
    val repository: SubscriptionRepository
) : BasePresenter<SubscriptionDetailPresenter.View>() {

    private var disposables = CompositeDisposable()

    /**
     * A SerialDisposable, so a second setView replaces the earlier selection subscription instead
     * of adding another.
     */
    private val selection = SerialDisposable().also { disposables.add(it) }

    private fun init() {
        selection.set(repository.selectedSubscription()
            .subscribe { subscription -> view?.showSubscription(subscription) })
    }

    fun deleteLine(line: SubscriptionLine) {
        repository.deleteLine(line)
    }

    fun setWeekday(weekday: Weekday) {
        repository.setWeekday(weekday)
    }

    fun save() {
        // Each call adds its own subscription. IDLE hides the spinner and reports success, ERROR
        // hides it and passes the error on, and any other type is ignored.
        repository.save()
            .subscribe { state ->
                when (state.type()) {
                    State.Type.LOADING -> view?.showLoading(true)
                    State.Type.IDLE -> {
                        view?.showLoading(false)
                        view?.saveSucceed()
                    }
                    State.Type.ERROR -> {
                        view?.showLoading(false)
                        view?.showError(state.error().get())
                    }
                    else -> Unit
                }
            }
            .addTo(disposables)
    }

    override fun setView(view: View?) {
        super.setView(view)
        // init runs after super.setView, so the view is in place if the selection emits at once.
        init()
    }

    override fun destroy() {
        // Once disposed, the composite also disposes anything added later, so a save after destroy
        // is cancelled straight away.
        disposables.dispose()
        super.destroy()
    }

    interface View : BaseView {
        fun showSubscription(subscription: Subscription)
        fun saveSucceed()
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)
    }
}
