/*
 * Retrofit endpoint fetching the available map filters, with the visitessen query parameter set
 * from the boolean argument.
 */
package de.belsanex.busguide.map.vehiclefilter;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MapFilterApi {

    @GET("mapobjects/available?mapObjectVersion=1")
    Single<List<MapFilter>> getFilter(@Query("visitessen") boolean visitEssen);

}
