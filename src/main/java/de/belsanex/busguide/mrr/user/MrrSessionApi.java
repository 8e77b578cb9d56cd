/*
 * Declares the Retrofit login call, which POSTs the credentials as the request body and emits one
 * response or an error.
 */
package de.belsanex.busguide.mrr.user;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MrrSessionApi {

  @POST("booking/nextbike/login")
  Single<MrrLoginResponse> login(@Body MrrLoginCredential credentials);
}
