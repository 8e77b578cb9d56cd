package de.belsanex.busguide.radar;

import de.belsanex.busaccess.api.scanner.beans.Bus;

import io.reactivex.g_2;

import java.util.List;

/**
 * Supplies complete radar item lists: one list after a selection change and an ongoing stream from
 * scanning.
 */
public interface BusRadarRepository {

    g_2<List<BusRadarItem>> selectBus(Bus bus);

    g_2<List<BusRadarItem>> showBuses();

}
