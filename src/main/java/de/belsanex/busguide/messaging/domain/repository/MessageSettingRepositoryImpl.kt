package de.belsanex.busguide.messaging.domain.repository

import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.messaging.domain.model.Token
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator
import io.reactivex.Completable

/**
 * Keeps the messaging server's push token of this device current. A device that never
 * registered for messaging (no stored user id) has nothing to update.
 */
class MessageSettingRepositoryImpl(
    private val api: MessagingApi,
    private val fcmTokenGenerator: FcmTokenGenerator,
    private val preferencesRepository: PreferencesRepository
) : MessageSettingRepository {

    companion object {
        const val MESSAGING_USER_ID = "MESSAGING_USER_ID"
    }

    private fun userId(): String? = preferencesRepository.getString(MESSAGING_USER_ID, "").takeIf { it.isNotEmpty() }

    override fun updateToken(token: String): Completable {
        val userId = userId() ?: return Completable.complete()
        return api.updateToken(userId, Token(token)).ignoreElement()
    }

    /**
     * Sends the current token only when the server holds another one.
     */
    override fun checkToken(): Completable {
        val userId = userId() ?: return Completable.complete()
        return fcmTokenGenerator.getToken()
            .flatMapCompletable { token ->
                api.getSetting(userId).flatMapCompletable { setting ->
                    if (setting.token == token) Completable.complete()
                    else api.updateToken(userId, Token(token)).ignoreElement()
                }
            }
    }
}
