/*
 * Retrofit interface whose getData sends GET rentalbikes/ with latitude and longitude as query
 * parameters and emits the parsed RentalBike list once.
 */
package de.belsanex.busguide.rentalbikes;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RentalBikeApi {

  @GET("rentalbikes/")
  Single<List<RentalBike>> getData(@Query("latitude") Double latitude,
                               @Query("longitude") Double longitude);

}
