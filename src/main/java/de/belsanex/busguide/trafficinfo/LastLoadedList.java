package de.belsanex.busguide.trafficinfo;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * The last list the server sent for one kind of traffic info: loading keeps it, searches filter it. The
 * disruption and report repositories load and search their lists alike.
 */
public class LastLoadedList<T> {

    private final SchedulerProvider schedulerProvider;

    private final BehaviorRelay<List<T>> lastLoaded = BehaviorRelay.create();

    public LastLoadedList(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public Flowable<State<List<T>>> load(Single<List<T>> request) {
        return asState(request.doOnSuccess(lastLoaded));
    }

    public Flowable<State<List<T>>> search(Predicate<T> matches) {
        return asState(lastLoaded
                .firstElement()
                .flatMapPublisher(Flowable::fromIterable)
                .filter(matches)
                .toList());
    }

    private Flowable<State<List<T>>> asState(Single<List<T>> list) {
        return list
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.<State<List<T>>>applySchedulers())
                .toFlowable()
                .startWith(State.<List<T>>loading());
    }
}
