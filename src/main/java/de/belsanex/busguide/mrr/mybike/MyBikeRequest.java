package de.belsanex.busguide.mrr.mybike;

import com.squareup.moshi.Json;

/**
 * Body of the my-bikes calls: only the login key, sent as "loginkey".
 */
public final class MyBikeRequest {

    @Json(name = "loginkey")
    private final String token;

    private MyBikeRequest(String token) {
        this.token = token;
    }

    public static MyBikeRequest create(String token) {
        return new MyBikeRequest(token);
    }

    public String token() {
        return token;
    }
}
