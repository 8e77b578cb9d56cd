package de.belsanex.busguide.messaging.domain.repository

import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.domain.model.PushSetting
import io.reactivex.Completable
import io.reactivex.Single

interface MessageSettingRepository {

    /**
     * Sends a new push token of this device to the messaging server.
     */
    fun updateToken(token: String): Completable

    /**
     * Makes sure the messaging server holds the device's current push token.
     */
    fun checkToken(): Completable

    /**
     * Whether this device is registered for messaging (it has a user id).
     */
    fun isRegistered(): Boolean

    /**
     * Registers this device with its push token; the server's user id is kept.
     */
    fun register(): Completable

    fun setting(): Single<PushSetting>

    /**
     * The lines one can receive messages for.
     */
    fun lines(): Single<List<Line>>

    fun updateSetting(enabled: Boolean, lines: List<Line>): Single<PushSetting>

    /**
     * Sends the user's message to the operator.
     */
    fun send(text: String): Completable
}
