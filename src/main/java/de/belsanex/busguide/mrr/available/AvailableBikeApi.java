/*
 * Retrofit endpoint that posts an AvailableRequest as the JSON body and emits the bike list once,
 * or an error.
 */
package de.belsanex.busguide.mrr.available;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AvailableBikeApi {
    @POST("booking/nextbike/bikes")
    Single<List<AvailableBike>> getBikes(@Body AvailableRequest availableRequest);
}
