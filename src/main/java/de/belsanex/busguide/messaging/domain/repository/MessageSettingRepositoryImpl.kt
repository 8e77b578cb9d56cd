/*
 * Keeps the messaging user id in preferences and adds it to MessagingApi calls. register fetches
 * the push token, registers it and stores the user id the server returns, and the other calls use
 * that id. Without a stored id, the token calls complete at once, while setting, updateSetting and
 * send require an id to exist.
 */
package de.belsanex.busguide.messaging.domain.repository

import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.domain.model.PushSetting
import de.belsanex.busguide.messaging.domain.model.Token
import de.belsanex.busguide.messaging.domain.model.UserMessage
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The messaging registration of this device: its user id (kept once the server gave it), its push
 * token and its settings. A device that never registered (no stored user id) has nothing to update.
 */
class MessageSettingRepositoryImpl(
    private val api: MessagingApi,
    private val fcmTokenGenerator: FcmTokenGenerator,
    private val preferencesRepository: PreferencesRepository
) : MessageSettingRepository {

    companion object {
        const val MESSAGING_USER_ID = "MESSAGING_USER_ID"
    }

    /**
     * An empty stored value counts as no id, so isRegistered returns false.
     */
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
        // Example: the server holds token A and the device now has B, so B is sent. When both
        // sides hold A, nothing is sent.
        return fcmTokenGenerator.getToken()
            .flatMapCompletable { token ->
                api.getSetting(userId).flatMapCompletable { setting ->
                    if (setting.token == token) Completable.complete()
                    else api.updateToken(userId, Token(token)).ignoreElement()
                }
            }
    }

    override fun isRegistered(): Boolean = userId() != null

    /**
     * Registers again on every call and overwrites the stored id with the one the server returns.
     */
    override fun register(): Completable = fcmTokenGenerator.getToken()
        .flatMap { token -> api.register(PushSetting(enabled = true, token = token)) }
        .doOnSuccess { setting -> preferencesRepository.putString(MESSAGING_USER_ID, setting.userId) }
        .ignoreElement()

    /**
     * Callers must check isRegistered first: without a stored id, the !! throws before any request
     * is made.
     */
    override fun setting(): Single<PushSetting> = api.getSetting(userId()!!)

    override fun lines(): Single<List<Line>> = api.lines()

    /**
     * Reads the server's current setting first, so its other fields, such as the user id and
     * token, go back unchanged with the new enabled flag and lines.
     */
    override fun updateSetting(enabled: Boolean, lines: List<Line>): Single<PushSetting> =
        setting().flatMap { setting -> api.updateSetting(userId()!!, setting.copy(enabled = enabled, lines = lines)) }

    override fun send(text: String): Completable = api.send(UserMessage(userId()!!, text))
}
