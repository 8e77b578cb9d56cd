/*
 * Retrofit interface for the a2b_google endpoint; all options go as query parameters and the raw
 * response is returned.
 */
package de.belsanex.busguide.routeselection.a2b;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface A2bApi {

    @GET("a2b_google")
    Single<Response<A2bRequest>> getPoints(@QueryMap Map<String, String> options);

}
