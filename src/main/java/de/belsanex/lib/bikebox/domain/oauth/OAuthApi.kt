package de.belsanex.lib.bikebox.domain.oauth

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface OAuthApi {

    /**
     * Client-credentials grant: the app authenticates as itself, not as a user.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun requestToken(@Field("grant_type") grantType: String,
                     @Field("client_id") clientId: String,
                     @Field("client_secret") clientSecret: String): Observable<Token>
}
