package de.belsanex.busguide.mrr.available;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class AvailableRequest {

    /**
     * These JSON names are the wire format. The token goes out as "loginkey" and the station id as
     * "stationID"; renaming the Java methods does not change them.
     */
    abstract @Json(name = "loginkey") String token();
    abstract @Json(name = "stationID") String id();

    public static AvailableRequest create(String token, String id) {
        return new AutoValue_AvailableRequest(token, id);
    }

    public static JsonAdapter<AvailableRequest> jsonAdapter(Moshi moshi) {
        return new AutoValue_AvailableRequest.MoshiJsonAdapter(moshi);
    }
}
