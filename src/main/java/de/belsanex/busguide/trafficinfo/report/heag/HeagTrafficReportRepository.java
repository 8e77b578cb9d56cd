package de.belsanex.busguide.trafficinfo.report.heag;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;

import java.util.List;

public interface HeagTrafficReportRepository {

    /**
     * Loading first, then the list or the error as a state; the stream never fails.
     */
    Flowable<State<List<HeagTrafficReport>>> getTrafficReports();

    /**
     * Filters the last loaded list (case ignored); waits for a first load.
     */
    Flowable<State<List<HeagTrafficReport>>> searchTrafficReports(String filter);
}
