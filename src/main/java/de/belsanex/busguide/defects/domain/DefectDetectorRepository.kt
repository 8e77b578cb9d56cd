package de.belsanex.busguide.defects.domain

import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.Observable

/**
 * Holds what the defect screens have selected: the station whose defects are listed, the defect picked from
 * that list and the device picked from a defect.
 */
interface DefectDetectorRepository {

    fun selectedStation(): Observable<Station>

    fun selectDefect(defect: Defect)

    fun selectedDevice(): Observable<Defect>

    fun selectStationDevice(device: StationDevice)
}
