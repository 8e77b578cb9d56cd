/*
 * Presenter that, on view attach, reads the selected station and the selected defect once each,
 * showing the station's full name as title and passing the defect on as data; choosing a device is
 * sent back to the repository. Both subscriptions share one CompositeDisposable that destroy
 * disposes.
 */
package de.belsanex.busguide.defects.detail

import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.defects.domain.StationDevice
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class StationDeviceListPresenter(
    val repository: DefectDetectorRepository
) : BasePresenter<StationDeviceListPresenter.View>() {

    private var disposables = CompositeDisposable()

    private fun init() {
        // The two subscriptions are independent, so title and data may reach the view in either
        // order; take(1) ignores later changes.
        repository.selectedStation()
            .take(1)
            .subscribe { station -> view?.showTitle(station.fullName) }
            .addTo(disposables)

        repository.selectedDevice()
            .take(1)
            .subscribe { device -> view?.showData(device) }
            .addTo(disposables)
    }

    override fun destroy() {
        // A disposed CompositeDisposable also disposes anything added later, so subscriptions from
        // a later init are cancelled at once.
        disposables.dispose()
        super.destroy()
    }

    fun showDevice(device: StationDevice) {
        repository.selectStationDevice(device)
    }

    override fun setView(view: View?) {
        super.setView(view)
        // Called after super.setView so the callbacks see the attached view; the null-safe calls
        // skip showing when it is null.
        init()
    }

    interface View : BaseView {
        fun showTitle(title: String)
        fun showData(defect: Defect)
    }

}
