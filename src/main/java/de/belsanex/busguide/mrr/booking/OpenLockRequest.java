/*
 * Immutable value type for the open-lock request body. It carries the bike number, the rental
 * number and the login key under the JSON names "bikeNumber", "rentalNumber" and "loginkey".
 * AutoValue supplies the class and its Moshi adapter.
 */
package de.belsanex.busguide.mrr.booking;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class OpenLockRequest {

    @Json(name = "bikeNumber")
    abstract String bikeNumber();

    @Json(name = "rentalNumber")
    abstract Integer number();

    @Json(name = "loginkey")
    abstract String token();

    public static OpenLockRequest create(String bikeNumber, Integer rentalNumber, String loginKey) {
        return new AutoValue_OpenLockRequest(loginKey, rentalNumber, bikeNumber);
    }

    public static JsonAdapter<OpenLockRequest> jsonAdapter(Moshi moshi) {
        return new AutoValue_OpenLockRequest.MoshiJsonAdapter(moshi);
    }

}
