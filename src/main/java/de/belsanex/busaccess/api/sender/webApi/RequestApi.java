/*
 * Declares Retrofit endpoints that POST the same request body type to serviceRequest, stopRequest
 * or doorsignalRequest, each answering with one response.
 */
package de.belsanex.busaccess.api.sender.webApi;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestApi {

    @POST("serviceRequest")
    Single<RequestApiResponse> service(@Body RequestApiRequest body);

    @POST("stopRequest")
    Single<RequestApiResponse> stop(@Body RequestApiRequest body);

    @POST("doorsignalRequest")
    Single<RequestApiResponse> doorsignal(@Body RequestApiRequest body);

}
