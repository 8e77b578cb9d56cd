/*
 * Retrofit interface for GET motd; each map entry becomes one query parameter, and responses
 * arrive as MessageOfTheDay values.
 */
package de.belsanex.busguide.messageoftheday;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MessageOfTheDayApi {
    @GET("motd")
    Flowable<MessageOfTheDay> getMessageOfTheDay(@QueryMap Map<String, String> queryParams);
}
