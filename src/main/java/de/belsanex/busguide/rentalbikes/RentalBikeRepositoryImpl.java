/*
 * Loads rental bikes near the current position. Each location update leads either to an API query
 * with its coordinates or, when the update has no position, to an empty list. The result is sorted
 * by distance, paired with that location state and wrapped as an idle state, and the stream begins
 * with a loading state.
 */
package de.belsanex.busguide.rentalbikes;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import app.location.state.LocationState;
import app.location.data.LocationRepository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import solid.collections.Pair;

public class RentalBikeRepositoryImpl implements RentalBikeRepository {

    private final RentalBikeApi api;
    private final LocationRepository locationRepository;
    private final SchedulerProvider schedulerProvider;

    public RentalBikeRepositoryImpl(RentalBikeApi api, LocationRepository locationRepository, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.locationRepository = locationRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Flowable<State<Pair<List<RentalBike>, LocationState>>> getData() {

        return locationRepository.locationUpdates().toFlowable(BackpressureStrategy.LATEST)
                .flatMap(state -> (state.data().isPresent()
                        ? api.getData(state.data().get().getLatitude(), state.data().get().getLongitude())
                        : Single.just(Collections.<RentalBike>emptyList()))
                        .toFlowable()
                        .flatMap(data -> Flowable.fromIterable(data)
                                .sorted((o1, o2) -> Integer.compare(o1.distance(), o2.distance()))
                                .toList()
                                .map(list -> new Pair<>(list, state))
                                .toFlowable())
                        .compose(schedulerProvider.applySchedulers()))
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .startWith(State.loading());
    }
}
