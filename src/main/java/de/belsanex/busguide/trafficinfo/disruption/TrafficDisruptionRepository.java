package de.belsanex.busguide.trafficinfo.disruption;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;

import java.util.List;

public interface TrafficDisruptionRepository {

    /**
     * Loading first, then the list or the error as a state; the stream never fails.
     */
    Flowable<State<List<TrafficDisruption>>> getTrafficDisruptions();

    /**
     * Filters the last loaded list (case ignored); waits for a first load.
     */
    Flowable<State<List<TrafficDisruption>>> searchTrafficDisruptions(String filter);
}
