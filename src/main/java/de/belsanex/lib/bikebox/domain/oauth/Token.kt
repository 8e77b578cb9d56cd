package de.belsanex.lib.bikebox.domain.oauth

import com.google.gson.annotations.SerializedName

/**
 * An access token of the bike-box service's OAuth server (read by the Gson converter of BikeBoxModule).
 */
data class Token(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("expires_in") val expiresIn: Long?
)

/**
 * The value of the Authorization header that carries this token.
 */
fun Token.toHeader(): String = "Bearer $accessToken"
