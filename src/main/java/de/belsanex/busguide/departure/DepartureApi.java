package de.belsanex.busguide.departure;

import de.belsanex.busguide.routeselection.model.Route;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Departures of the routing server; paths are relative to its base URL.
 */
public interface DepartureApi {

    /**
     * The departures of a stop from the given time (yyyy-MM-dd'T'HH:mm:ssZ); dateType says which
     * of a departure's dates the time refers to.
     */
    @GET("departures")
    Single<Response<DepartureResponse>> getDepartures(@Query("stationID") String stationId,
                                                      @Query("date") String date,
                                                      @Query("dateType") String dateType);

    /**
     * The trip of one line from an origin to a destination at a time; the query is built by the
     * repository.
     */
    @GET("busride")
    Single<Response<Route>> getDepartureRoute(@QueryMap Map<String, String> query);
}
