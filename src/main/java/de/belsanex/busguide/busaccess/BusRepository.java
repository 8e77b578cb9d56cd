/*
 * Contract for bus access as reactive streams: scanning for buses, sending door-signal, service
 * and stop requests that report progress as State values, watching one bus, and stopping watches.
 */
package de.belsanex.busguide.busaccess;

import android.support.v4.util.Pair;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;
import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface BusRepository {

    Flowable<List<Bus>> scan();

    Flowable<State<Bus>> sendDoorSignalRequest(Bus bus);

    Flowable<State<Bus>> sendServiceRequest(Bus bus);

    Flowable<State<Bus>> sendStopRequest(Bus bus);

    Maybe<Pair<BusWatch, Bus>> watchBus(BusWatch watch);

    void stopWatch();
}
