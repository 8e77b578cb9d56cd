/*
 * Retrofit interface that POSTs a MatchRouteRequest to bluetooth/matchRoute and delivers the
 * returned station matches once as a Single.
 */
package de.belsanex.busguide.navigation.bluetooth;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MatchRouteApi {

    @POST("bluetooth/matchRoute")
    Single<List<StationMatch>> matchRoute(@Body MatchRouteRequest request);
}
