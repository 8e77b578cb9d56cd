package de.belsanex.busguide.trafficinfo.report.standard;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

/**
 * The warning summary per line of the routing server; the path is relative to its base URL.
 */
public interface TrafficReportApi {

    @GET("trafficreports")
    Single<List<TrafficReport>> getTrafficReports();
}
