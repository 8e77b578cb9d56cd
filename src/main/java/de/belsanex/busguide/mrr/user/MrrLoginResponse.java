/*
 * Models the reply from the MrrSessionApi login call: Moshi reads its loginkey field into token(),
 * using the adapter that jsonAdapter returns.
 */
package de.belsanex.busguide.mrr.user;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/** The backend's login response carrying the session token. */
@AutoValue
public abstract class MrrLoginResponse {

  @Json(name = "loginkey")
  public abstract String token();

  public static JsonAdapter<MrrLoginResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_MrrLoginResponse.MoshiJsonAdapter(moshi);
  }
}
