package de.belsanex.busguide.trafficinfo.disruption;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.text.StringsKt;

public class TrafficDisruptionRepositoryImpl implements TrafficDisruptionRepository {

    private final TrafficDisruptionApi api;
    private final SchedulerProvider schedulerProvider;

    /**
     * The last list the server sent; searches filter it.
     */
    private final BehaviorRelay<List<TrafficDisruption>> lastLoaded = BehaviorRelay.create();

    public TrafficDisruptionRepositoryImpl(TrafficDisruptionApi api, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Flowable<State<List<TrafficDisruption>>> getTrafficDisruptions() {
        return api.getTrafficDisruptions()
                .doOnSuccess(lastLoaded)
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }

    @Override
    public Flowable<State<List<TrafficDisruption>>> searchTrafficDisruptions(String filter) {
        return lastLoaded
                .firstElement()
                .flatMapPublisher(Flowable::fromIterable)
                .filter(item ->
                        StringsKt.contains(item.title(), filter, true) ||
                        StringsKt.contains(item.description(), filter, true))
                .toList()
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }
}
