package de.belsanex.busguide.defects.domain

import com.jakewharton.rxrelay2.BehaviorRelay
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.Observable

/**
 * Keeps the defect screens' selections for as long as the app runs; each selection replaces the one before.
 */
class DefectDetectorRepositoryImpl : DefectDetectorRepository {

    private val station = BehaviorRelay.create<Station>()
    private val defect = BehaviorRelay.create<Defect>()
    private var device: StationDevice? = null

    override fun selectedStation(): Observable<Station> = station

    override fun selectDefect(defect: Defect) = this.defect.accept(defect)

    override fun selectedDevice(): Observable<Defect> = defect

    override fun selectStationDevice(device: StationDevice) {
        this.device = device
    }
}
