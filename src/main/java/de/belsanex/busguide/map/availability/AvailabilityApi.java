/*
 * Retrofit GET of an AvailabilityResponse from a full URL given on each call.
 */
package de.belsanex.busguide.map.availability;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AvailabilityApi {

  @GET Single<AvailabilityResponse> getData(@Url String url);

}
