/*
 * Resolves a Bus to its TransportType, reported as a Flowable of State values.
 */
package de.belsanex.busguide.radar

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.models.TransportType
import io.reactivex.Flowable

interface BusTypeRepository {

    fun loadType(bus: Bus): Flowable<State<TransportType>>
}
