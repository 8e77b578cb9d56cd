/*
 * Value type for a bike return request body, with a Moshi adapter that writes placeId and token
 * under the JSON names placeID and loginkey, and bikeNumber under its own name.
 */
package de.belsanex.busguide.mrr.returnbike;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class ReturnRequest {
    abstract String bikeNumber();

    @Json(name = "placeID")
    abstract String placeId();

    @Json(name = "loginkey")
    abstract String token();

    public static ReturnRequest create(String bikeNumber, String placeId, String token) {
        return new AutoValue_ReturnRequest(token, placeId, bikeNumber);
    }

    public static JsonAdapter<ReturnRequest> jsonAdapter(Moshi moshi) {
        return new AutoValue_ReturnRequest.MoshiJsonAdapter(moshi);
    }
}
