package de.belsanex.lib.bikebox.domain.oauth

import com.squareup.moshi.Json

/**
 * An access token of the bike-box service's OAuth server.
 */
data class Token(
    @field:Json(name = "access_token") val accessToken: String,
    @field:Json(name = "token_type") val tokenType: String?,
    @field:Json(name = "expires_in") val expiresIn: Long?
)

/**
 * The value of the Authorization header that carries this token.
 */
fun Token.toHeader(): String = "Bearer $accessToken"
