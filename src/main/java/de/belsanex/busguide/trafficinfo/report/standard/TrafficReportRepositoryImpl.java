/*
 * Keeps traffic reports in a LastLoadedList built from the scheduler provider. Loading hands the
 * API stream to it, and searching hands it a predicate to run over the list it holds.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.trafficinfo.LastLoadedList;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.text.StringsKt;

public class TrafficReportRepositoryImpl implements TrafficReportRepository {

    private final TrafficReportApi api;
    private final LastLoadedList<TrafficReport> lastLoaded;

    public TrafficReportRepositoryImpl(TrafficReportApi api, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.lastLoaded = new LastLoadedList<>(schedulerProvider);
    }

    @Override
    public Flowable<State<List<TrafficReport>>> getTrafficReports() {
        return lastLoaded.load(api.getTrafficReports());
    }

    @Override
    public Flowable<State<List<TrafficReport>>> searchTrafficReports(String filter) {
        // Matches when the line name or the joined warnings contain the filter, so filter "n7"
        // matches line name "N7".
        return lastLoaded.search(item ->
                StringsKt.contains(item.lineName(), filter, true) ||
                StringsKt.contains(item.allWarnings(), filter, true));
    }
}
