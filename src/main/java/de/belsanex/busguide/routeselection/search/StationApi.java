/*
 * Retrofit description of the stations endpoint, queried either around a coordinate within a
 * distance or with free-form query parameters; both calls emit the station list once as an RxJava
 * Single.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StationApi {

  @GET("stations")
  Single<List<Station>> getStations(@Query("latitude") double lat, @Query("longitude") double lon, @Query("distance") int distance,
                                @Query("onlyKnown") boolean onlyKnown);

  @GET("stations")
  Single<List<Station>> searchStations(@QueryMap Map<String, String> map);

}
