package de.belsanex.busguide.setting.app.push;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The push registration of this device on the SRS server; the path is relative to its base URL.
 */
public interface PushApi {

    /**
     * Stores the token and the flags the request carries; flags left out stay as they are.
     */
    @POST("push/device")
    Completable send(@Body PushRequest request);
}
