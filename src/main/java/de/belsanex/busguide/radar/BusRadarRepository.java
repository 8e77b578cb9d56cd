/*
 * Contract for the radar data source: a stream of bus lists, plus a call that selects a bus and
 * emits the updated list.
 */
package de.belsanex.busguide.radar;

import de.belsanex.busaccess.api.scanner.beans.Bus;

import io.reactivex.Flowable;

import java.util.List;

public interface BusRadarRepository {

    Flowable<List<BusRadarItem>> selectBus(Bus bus);

    Flowable<List<BusRadarItem>> showBuses();

}
