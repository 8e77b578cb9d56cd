/*
 * Immutable value type for an availability number, with a Moshi JSON adapter from
 * AutoValue_AvailabilityResponse for parsing replies.
 */
package de.belsanex.busguide.map.availability;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class AvailabilityResponse {

  public abstract int availability();

  public static JsonAdapter<AvailabilityResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_AvailabilityResponse.MoshiJsonAdapter(moshi);
  }

}
