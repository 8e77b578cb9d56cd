/*
 * Turns disruption streams from the repository into view calls. Attaching a view starts a load,
 * and a search swaps in the repository's filtered stream. show keeps only one active subscription
 * in loading, disposing the previous one first, so an older load or search stops delivering once a
 * newer one starts.
 */
package de.belsanex.busguide.trafficinformation.infomation

import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.trafficinformation.infomation.domain.DisruptionRepository
import de.belsanex.busguide.trafficinformation.infomation.domain.TrafficInformation
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Loads the current disruptions when a view is attached and filters them by a search text.
 */
class TrafficInformationPresenter(
    val repository: DisruptionRepository
) : BasePresenter<TrafficInformationPresenter.View>() {

    private var disposables = CompositeDisposable()
    /**
     * Starts already disposed, so the first show can dispose it without a check.
     */
    private var loading: Disposable = Disposables.disposed()

    fun reload() {
        show(repository.disruptions())
    }

    /**
     * An empty query shows every disruption again.
     */
    fun search(query: String) {
        show(repository.search(query))
    }

    private fun show(source: Flowable<State<List<TrafficInformation>>>) {
        loading.dispose()
        loading = source.subscribe { state ->
            when (state.type()) {
                State.Type.LOADING -> view?.showLoading(true)
                State.Type.IDLE -> {
                    view?.showLoading(false)
                    // An idle state without data shows an empty list.
                    view?.showData(state.data().or(emptyList()))
                }
                State.Type.ERROR -> {
                    view?.showLoading(false)
                    view?.showError(state.error().get())
                }
                else -> Unit
            }
        }
        // Also kept in disposables so destroy ends the current stream; earlier, already disposed
        // ones stay in it until then.
        disposables.add(loading)
    }

    override fun setView(view: View?) {
        super.setView(view)
        reload()
    }

    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    interface View : BaseView {
        fun showData(list: List<TrafficInformation>)
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)
    }
}
