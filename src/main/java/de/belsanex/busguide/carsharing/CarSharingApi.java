package de.belsanex.busguide.carsharing;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The routing backend's car-sharing stations around a point.
 */
public interface CarSharingApi {

    @GET("carsharing/")
    Single<List<CarSharing>> getData(@Query("latitude") double latitude, @Query("longitude") double longitude);
}
