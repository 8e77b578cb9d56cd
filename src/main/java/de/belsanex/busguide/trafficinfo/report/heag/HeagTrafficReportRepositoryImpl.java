/*
 * Loads reports from the API through a LastLoadedList, which keeps the last loaded list. Searches
 * filter that list with a case-ignoring substring test on title, description and line numbers.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.trafficinfo.LastLoadedList;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.text.StringsKt;

public class HeagTrafficReportRepositoryImpl implements HeagTrafficReportRepository {

    private final HeagTrafficReportApi api;
    private final LastLoadedList<HeagTrafficReport> lastLoaded;

    public HeagTrafficReportRepositoryImpl(HeagTrafficReportApi api, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.lastLoaded = new LastLoadedList<>(schedulerProvider);
    }

    @Override
    public Flowable<State<List<HeagTrafficReport>>> getTrafficReports() {
        return lastLoaded.load(api.getTrafficReports());
    }

    @Override
    public Flowable<State<List<HeagTrafficReport>>> searchTrafficReports(String filter) {
        // An empty filter matches every report, since every string contains the empty string. For
        // example, filter "4" matches a line numbered "41".
        return lastLoaded.search(item ->
                StringsKt.contains(item.title(), filter, true) ||
                StringsKt.contains(item.description(), filter, true) ||
                matchesLine(item, filter));
    }

    private static boolean matchesLine(HeagTrafficReport item, String filter) {
        // Stops at the first matching line; a report without lines never matches here.
        for (HeagTrafficReport.HeagLine line : item.lines()) {
            if (StringsKt.contains(line.number(), filter, true)) {
                return true;
            }
        }
        return false;
    }
}
