/*
 * Presenter that, once a view is attached, reads the currently selected station from the
 * repository and passes it to the view, and hands a chosen defect back to the repository as the
 * new selection; the subscription is kept so destroy can cancel it.
 */
package de.belsanex.busguide.defects.detail

import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.disposables.Disposables

class DefectableStationPresenter(
    val repository: DefectDetectorRepository
) : BasePresenter<DefectableStationPresenter.View>() {

    private var disposable = Disposables.empty()

    private fun init() {
        // take(1) shows only the first station emitted, so later selection changes do not update
        // this view.
        disposable = repository.selectedStation()
            .take(1)
            .subscribe { station ->
                view?.showStation(station)
            }
    }

    override fun destroy() {
        // Disposing before teardown stops a pending station callback from reaching the view after
        // destroy.
        disposable.dispose()
        super.destroy()
    }

    fun showDefect(device: Defect) {
        repository.selectDefect(device)
    }

    override fun setView(view: View?) {
        super.setView(view)
        // init runs after super.setView so the view is already set when the station arrives.
        init()
    }

    interface View : BaseView {
        fun showStation(station: Station)
    }

}
