/*
 * Retrofit interface for four POST endpoints that each send a JSON request body. The two booking
 * endpoints return lists of MyBike. The lock and parking calls return the Response wrapper with a
 * String body, which also exposes the status and headers.
 */
package de.belsanex.busguide.mrr.mybike;

import de.belsanex.busguide.mrr.booking.OpenLockRequest;
import de.belsanex.busguide.mrr.booking.ParkingRequest;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyBikeApi {

    @POST("booking/nextbike/bookings/all")
    Single<List<MyBike>> getAllBookings(@Body MyBikeRequest request);

    @POST("booking/nextbike/bookings")
    Single<List<MyBike>> getMyBikes(@Body MyBikeRequest request);

    @POST("booking/nextbike/openlock")
    Single<Response<String>> openLock(@Body OpenLockRequest request);

    @POST("booking/nextbike/parkbike")
    Single<Response<String>> parkBike(@Body ParkingRequest request);

}
