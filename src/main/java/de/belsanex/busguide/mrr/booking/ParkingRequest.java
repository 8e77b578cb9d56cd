/*
 * Immutable value type for the parking request body, sent with the rental number as "rentalNumber"
 * and the login key as "loginkey". AutoValue supplies the implementation and the Moshi adapter
 * returned by jsonAdapter.
 */
package de.belsanex.busguide.mrr.booking;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class ParkingRequest {

    @Json(name = "rentalNumber")
    abstract Integer number();

    @Json(name = "loginkey")
    abstract String token();

    public static ParkingRequest create(String loginKey, Integer rentalNumber) {
        return new AutoValue_ParkingRequest(loginKey, rentalNumber);
    }

    public static JsonAdapter<ParkingRequest> jsonAdapter(Moshi moshi) {
        return new AutoValue_ParkingRequest.MoshiJsonAdapter(moshi);
    }

}
