package de.belsanex.busguide.mrr.available;

import io.reactivex.a0;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AvailableBikeApi {
    /**
     * Posts the request as the body and yields the bikes of the station named in it.
     */
    @POST("booking/nextbike/bikes")
    a0<List<AvailableBike>> getBikes(@Body AvailableRequest availableRequest);
}
