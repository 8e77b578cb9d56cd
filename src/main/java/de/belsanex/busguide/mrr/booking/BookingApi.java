/*
 * Retrofit endpoints for booking and returning a bike. Each POSTs a JSON body and yields the whole
 * HTTP Response around a MyBike, so callers must check the status code themselves.
 */
package de.belsanex.busguide.mrr.booking;

import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.mrr.returnbike.ReturnRequest;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookingApi {

    @POST("booking/nextbike/bookBike")
    Single<Response<MyBike>> bookBike(@Body BookingRequest request);

    @POST("booking/nextbike/returnBike")
    Single<Response<MyBike>> returnBike(@Body ReturnRequest request);
}
