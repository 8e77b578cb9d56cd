/*
 * Supplies a stream of states, each holding a bike list and the location state it belongs to.
 */
package de.belsanex.busguide.rentalbikes;

import de.belsanex.busguide.core.baseclasses.State;

import app.location.state.LocationState;

import io.reactivex.Flowable;

import java.util.List;

import solid.collections.Pair;

public interface RentalBikeRepository {

    Flowable<State<Pair<List<RentalBike>, LocationState>>> getData();

}
