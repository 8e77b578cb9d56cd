package de.belsanex.busguide.trafficinformation.subscription.presenter

import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionLineRepository
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Drives the line picker of a subscription and its search: lines are checked and unchecked, and
 * apply() takes the checked ones into the subscription.
 */
class SubscriptionLinePresenter(
    val repository: SubscriptionLineRepository
) : BasePresenter<SubscriptionLinePresenter.View>() {

    private var disposables = CompositeDisposable()
    private var lines: Disposable = Disposables.disposed()

    /**
     * Loads the lines and shows all of them.
     */
    fun reload() {
        repository.reload()
        show(repository.lines())
    }

    /**
     * Shows only the lines matching the query; an empty query matches all.
     */
    fun search(query: String) {
        show(repository.search(query))
    }

    fun toggle(line: SubscriptionLine) {
        repository.toggle(line)
    }

    fun apply() {
        repository.apply()
    }

    private fun show(source: Flowable<State<List<Pair<SubscriptionLine, Boolean>>>>) {
        lines.dispose()
        lines = source.subscribe { state ->
            when (state.type()) {
                State.Type.LOADING -> view?.showLoading(true)
                State.Type.IDLE -> {
                    view?.showLoading(false)
                    view?.showLines(state.data().or(emptyList()))
                }
                State.Type.ERROR -> {
                    view?.showLoading(false)
                    view?.showError(state.error().get())
                }
                else -> Unit
            }
        }
        disposables.add(lines)
    }

    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    interface View : BaseView {
        fun showLines(lines: List<Pair<SubscriptionLine, Boolean>>)
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)
    }
}
