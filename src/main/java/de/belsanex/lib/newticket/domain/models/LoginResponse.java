package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Answer of login and registration: the session token and the customer.
 */
public abstract class LoginResponse {

  public abstract String token();

  public abstract Account account();

  public abstract boolean changePassword();

  public static JsonAdapter<LoginResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_LoginResponse.MoshiJsonAdapter(moshi);
  }
}
