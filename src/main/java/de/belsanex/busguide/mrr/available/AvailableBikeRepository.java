/*
 * Contract for streaming a station's available bikes as loading, result or error states.
 */
package de.belsanex.busguide.mrr.available;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;

import java.util.List;

public interface AvailableBikeRepository {
    Flowable<State<List<AvailableBike>>> getBikes(String stationId);
}
