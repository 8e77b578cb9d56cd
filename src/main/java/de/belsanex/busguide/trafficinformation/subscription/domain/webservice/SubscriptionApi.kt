package de.belsanex.busguide.trafficinformation.subscription.domain.webservice

import de.belsanex.busguide.trafficinformation.subscription.domain.model.Device
import de.belsanex.busguide.trafficinformation.subscription.domain.model.EnablePushRequest
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Disruption subscriptions of one device on the SRS server. Paths are relative to the SRS base URL.
 */
interface SubscriptionApi {

    @GET("trafficInfo/devices/{deviceId}/subscriptions")
    fun subscriptions(@Path("deviceId") deviceId: Int): Single<SubscriptionsResponse>

    /**
     * Creates the subscription when its id is empty, otherwise replaces the stored one.
     */
    @POST("trafficInfo/devices/{deviceId}/subscriptions")
    fun saveSubscription(@Path("deviceId") deviceId: Int, @Body subscription: Subscription): Completable

    @DELETE("trafficInfo/devices/{deviceId}/subscriptions/{subscriptionId}")
    fun delete(@Path("deviceId") deviceId: Int, @Path("subscriptionId") subscriptionId: String): Completable

    /**
     * Registers the device's push token (none turns push off); a device the server does not know
     * yet (no id) gets one.
     */
    @PUT("trafficInfo/devices/{deviceId}/token")
    fun updateToken(@Path("deviceId") deviceId: Int, @Body request: EnablePushRequest): Single<Device>

    /**
     * All lines a subscription can cover.
     */
    @GET("trafficInfo/lines")
    fun lines(): Single<List<SubscriptionLine>>
}
