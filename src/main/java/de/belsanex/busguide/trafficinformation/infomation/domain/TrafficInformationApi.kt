/*
 * Retrofit endpoint that sends a GET to the trafficInfo path and emits the parsed list as one
 * RxJava value.
 */
package de.belsanex.busguide.trafficinformation.infomation.domain

import io.reactivex.Single
import retrofit2.http.GET

interface TrafficInformationApi {

    @GET("trafficInfo")
    fun disruptions(): Single<List<TrafficInformation>>
}
