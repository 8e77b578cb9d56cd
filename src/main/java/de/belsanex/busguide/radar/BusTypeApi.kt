/*
 * Retrofit GET of vehicleType with hardwareId as query parameter, emitting one BusTypeResponse.
 */
package de.belsanex.busguide.radar

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface BusTypeApi {

    @GET("vehicleType")
    fun getType(@Query("hardwareId") hardwareId: Int): Single<BusTypeResponse>
}
