package de.belsanex.busguide.trafficinfo.disruption;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

/**
 * The disruption feed of the routing server; the path is relative to its base URL.
 */
public interface TrafficDisruptionApi {

    @GET("trafficdisruptions")
    Single<List<TrafficDisruption>> getTrafficDisruptions();
}
