package de.belsanex.busguide.trafficinfo.report.heag;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.text.StringsKt;

public class HeagTrafficReportRepositoryImpl implements HeagTrafficReportRepository {

    private final HeagTrafficReportApi api;
    private final SchedulerProvider schedulerProvider;

    /**
     * The last list the server sent; searches filter it.
     */
    private final BehaviorRelay<List<HeagTrafficReport>> lastLoaded = BehaviorRelay.create();

    public HeagTrafficReportRepositoryImpl(HeagTrafficReportApi api, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Flowable<State<List<HeagTrafficReport>>> getTrafficReports() {
        return api.getTrafficReports()
                .doOnSuccess(lastLoaded)
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }

    @Override
    public Flowable<State<List<HeagTrafficReport>>> searchTrafficReports(String filter) {
        return lastLoaded
                .firstElement()
                .flatMapPublisher(Flowable::fromIterable)
                .filter(item ->
                        StringsKt.contains(item.title(), filter, true) ||
                        StringsKt.contains(item.description(), filter, true) ||
                        matchesLine(item, filter))
                .toList()
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }

    private static boolean matchesLine(HeagTrafficReport item, String filter) {
        for (HeagTrafficReport.HeagLine line : item.lines()) {
            if (StringsKt.contains(line.number(), filter, true)) {
                return true;
            }
        }
        return false;
    }
}
