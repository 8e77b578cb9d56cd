/*
 * Declares the three GET calls of the route service as Retrofit endpoints, each taking its query
 * parameters as a map. Each returns the whole HTTP response in a Single, so callers read the body
 * themselves and must handle a null body.
 */
package de.belsanex.busguide.routeselection.route;

import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteDateMap;
import de.belsanex.busguide.routeselection.model.RoutesRequest;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface RouteApi {

    @GET("routes")
    Single<Response<RoutesRequest>> getRoutes(@QueryMap Map<String, String> queryMap);

    @GET("routesCommand")
    Single<Response<RouteDateMap>> getRoutesWithCommand(@QueryMap Map<String, String> queryMap);

    @GET("busride")
    Single<Response<Route>> getBusRide(@QueryMap Map<String, String> queryMap);
}
