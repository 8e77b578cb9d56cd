package de.belsanex.busguide.map.maplayer

import de.belsanex.busguide.core.baseclasses.BasePresenter
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

/**
 * Shows the server's map layers with the chosen one marked. A layer whose URL matches the stored
 * choice is the chosen one; without a match the first layer is.
 */
class MapLayerPresenter(private val repository: MapLayerRepository) : BasePresenter<MapLayerPresenter.View>() {
    private val disposables = CompositeDisposable()

    private fun init() {
        // The choice comes first: it is there at once, so no state of the list is lost.
        val subscription = Flowable.combineLatest(
                repository.selectedLayerUrl(),
                repository.mapLayers(),
                BiFunction { url: String, state: de.belsanex.busguide.core.baseclasses.State<List<MapLayer>> -> Pair(state, url) })
                .subscribe({ (state, url) ->
                    view?.showLoading(state.isLoading)
                    if (state.isError) {
                        view?.showError(state.error().get())
                    }
                    val layers = state.data().orNull()
                    if (state.isIdle && layers != null) {
                        val selected = layers.firstOrNull { it.url == url } ?: layers.firstOrNull() ?: MapLayer("", url, "", "")
                        view?.showData(layers, selected)
                    }
                }, { view?.showError(it) })
        disposables.add(subscription)
    }

    override fun setView(view: View?) {
        super.setView(view)
        disposables.clear()
        init()
    }

    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

    fun select(mapLayer: MapLayer) {
        repository.select(mapLayer)
    }

    fun reload() {
        repository.reload()
    }

    interface View : BasePresenter.BaseView {
        fun showLoading(loading: Boolean)
        fun showError(throwable: Throwable)
        fun showData(list: List<MapLayer>, selected: MapLayer)
    }
}
