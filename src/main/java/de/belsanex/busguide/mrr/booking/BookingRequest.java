/*
 * Immutable value type for the book-bike request body. AutoValue supplies the implementation and a
 * Moshi adapter that writes number under "bikeNumber" and token under "loginkey".
 */
package de.belsanex.busguide.mrr.booking;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class BookingRequest {

    @Json(name = "bikeNumber")
    abstract String number();

    @Json(name = "loginkey")
    abstract String token();

    public static BookingRequest create(String number, String loginKey) {
        return new AutoValue_BookingRequest(loginKey, number);
    }

    public static JsonAdapter<BookingRequest> jsonAdapter(Moshi moshi) {
        return new AutoValue_BookingRequest.MoshiJsonAdapter(moshi);
    }

}
