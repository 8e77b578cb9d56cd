package de.belsanex.busguide.trafficinfo.report.standard;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.text.StringsKt;

public class TrafficReportRepositoryImpl implements TrafficReportRepository {

    private final TrafficReportApi api;
    private final SchedulerProvider schedulerProvider;

    /**
     * The last list the server sent; searches filter it.
     */
    private final BehaviorRelay<List<TrafficReport>> lastLoaded = BehaviorRelay.create();

    public TrafficReportRepositoryImpl(TrafficReportApi api, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Flowable<State<List<TrafficReport>>> getTrafficReports() {
        return api.getTrafficReports()
                .doOnSuccess(lastLoaded)
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }

    @Override
    public Flowable<State<List<TrafficReport>>> searchTrafficReports(String filter) {
        return lastLoaded
                .firstElement()
                .flatMapPublisher(Flowable::fromIterable)
                .filter(item ->
                        StringsKt.contains(item.lineName(), filter, true) ||
                        StringsKt.contains(item.allWarnings(), filter, true))
                .toList()
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }
}
