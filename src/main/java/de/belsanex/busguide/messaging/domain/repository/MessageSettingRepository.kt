package de.belsanex.busguide.messaging.domain.repository

import io.reactivex.Completable

interface MessageSettingRepository {

    /**
     * Sends a new push token of this device to the messaging server.
     */
    fun updateToken(token: String): Completable

    /**
     * Makes sure the messaging server holds the device's current push token.
     */
    fun checkToken(): Completable
}
