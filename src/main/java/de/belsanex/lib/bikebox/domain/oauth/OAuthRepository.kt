package de.belsanex.lib.bikebox.domain.oauth

import rx.Observable

/**
 * Holds the bike-box service's access token: asks the OAuth server for one when none is held and
 * hands out the held one otherwise, until resetToken() drops it (e.g. after it was refused).
 */
class OAuthRepository(
    private val api: OAuthApi,
    private val clientId: String,
    private val clientSecret: String
) {
    @Volatile
    private var token: Token? = null

    fun requestAuthorizationToken(): Observable<Token> {
        val held = token
        if (held != null) {
            return Observable.just(held)
        }
        return api.requestToken("client_credentials", clientId, clientSecret)
            .doOnNext { token = it }
    }

    fun resetToken() {
        token = null
    }
}
