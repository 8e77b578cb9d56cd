/*
 * Declares a Retrofit POST to api/register.json that sends each map entry as a query parameter.
 */
package de.belsanex.busguide.mrr.register

import io.reactivex.Flowable
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MrrRegisterApi {

    @POST("api/register.json")
    fun register(@QueryMap options: Map<String, String>): Flowable<MrrRegisterResponse>
}
