package de.belsanex.busguide.map.livevehicles;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import s.c.a_2;

/**
 * Source of live vehicle states and of the currently selected vehicle.
 */
public interface LiveVehicleRepository {

    /**
     * Every value emitted by retries restarts the update pipeline.
     */
    Flowable<State<LiveVehicleUpdates>> getLiveVehicleUpdates(Observable<Empty> retries);

    Flowable<a_2<LiveVehicleUpdates.Vehicle>> getSelectedVehicle();

    void selectVehicle(a_2<LiveVehicleUpdates.Vehicle> vehicle);
}
