package de.belsanex.busguide.validation;

import io.reactivex.Completable;

import retrofit2.http.GET;

/**
 * Asks the routing backend whether it still serves this app version; the direct-request client
 * adds the bundle identifier and app version to the request.
 */
public interface ValidationApi {
    @GET("validate")
    Completable validate();
}
