package de.belsanex.busguide.mrr.mybike;

import de.belsanex.busguide.mrr.booking.OpenLockRequest;
import de.belsanex.busguide.mrr.booking.ParkingRequest;

import io.reactivex.a0;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call POSTs a JSON body to a relative path under booking/nextbike.
 */
public interface MyBikeApi {

    @POST("booking/nextbike/bookings/all")
    a0<List<MyBike>> getAllBookings(@Body MyBikeRequest request);

    @POST("booking/nextbike/bookings")
    a0<List<MyBike>> getMyBikes(@Body MyBikeRequest request);

    /**
     * Returns the raw Response so callers can inspect the status and headers.
     */
    @POST("booking/nextbike/openlock")
    a0<Response<String>> openLock(@Body OpenLockRequest request);

    @POST("booking/nextbike/parkbike")
    a0<Response<String>> parkBike(@Body ParkingRequest request);

}
