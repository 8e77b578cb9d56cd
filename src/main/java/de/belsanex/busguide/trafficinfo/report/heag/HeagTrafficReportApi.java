package de.belsanex.busguide.trafficinfo.report.heag;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

/**
 * The report feed of the routing server; the path is relative to its base URL.
 */
public interface HeagTrafficReportApi {

    @GET("reports")
    Single<List<HeagTrafficReport>> getTrafficReports();
}
