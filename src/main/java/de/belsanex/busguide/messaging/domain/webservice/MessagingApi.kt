/*
 * Declares the Retrofit HTTP endpoints of the messaging service: registering a push device,
 * reading and changing its settings, renewing its token, sending a user message, and fetching
 * lines and messages. Each call returns an RxJava Single or Completable, and the request runs only
 * when that result is subscribed.
 */
package de.belsanex.busguide.messaging.domain.webservice

import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.domain.model.Message
import de.belsanex.busguide.messaging.domain.model.PushSetting
import de.belsanex.busguide.messaging.domain.model.Token
import de.belsanex.busguide.messaging.domain.model.UserMessage

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MessagingApi {
    @POST("messaging/device")
    fun register(@Body pushSetting: PushSetting): Single<PushSetting>

    @PUT("messaging/device/{userId}")
    fun updateSetting(@Path("userId") userId: String, @Body pushSetting: PushSetting): Single<PushSetting>

    @GET("messaging/device/{userId}")
    fun getSetting(@Path("userId") userId: String): Single<PushSetting>

    /**
     * This uses the same path as getSetting and updateSetting and is told apart only by the POST
     * method; only the token is sent, and the full setting comes back.
     */
    @POST("messaging/device/{userId}")
    fun updateToken(@Path("userId") userId: String, @Body token: Token): Single<PushSetting>

    @POST("messaging/send")
    fun send(@Body message: UserMessage): Completable

    @GET("messaging/filter")
    fun lines(): Single<List<Line>>

    @GET("messaging/messages/{tafId}")
    fun messages(@Path("tafId") tafId: String): Single<List<Message>>
}
