/*
 * Contract for live vehicle data: a state stream that retry signals restart, and a
 * selected-vehicle stream fed by selectVehicle, where an empty Optional means no selection.
 */
package de.belsanex.busguide.map.livevehicles;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import solid.optional.Optional;

public interface LiveVehicleRepository {

    Flowable<State<LiveVehicleUpdates>> getLiveVehicleUpdates(Observable<Empty> retries);

    Flowable<Optional<LiveVehicleUpdates.Vehicle>> getSelectedVehicle();

    void selectVehicle(Optional<LiveVehicleUpdates.Vehicle> vehicle);
}
