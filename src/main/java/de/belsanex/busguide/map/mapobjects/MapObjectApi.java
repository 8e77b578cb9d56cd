/*
 * Retrofit interface that fetches nearby map objects as an RxJava Single.
 */
package de.belsanex.busguide.map.mapobjects;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MapObjectApi {

    /**
     * mapObjectVersion=1 is fixed in the path, and the four arguments are appended as query
     * parameters.
     */
    @GET("mapobjects?mapObjectVersion=1")
    Single<List<MapObject>> getMapObjects(@Query("latitude") double latitude,
                                      @Query("longitude") double longitude,
                                      @Query("distance") int distance,
                                      @Query("services") String services);
}
