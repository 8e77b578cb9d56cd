package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Body of the forgot-password request: the e-mail address to send the new password to.
 */
public abstract class NewPasswordRequest {

  public static NewPasswordRequest create(String email) {
    return new AutoValue_NewPasswordRequest(email);
  }

  abstract String email();

  public static JsonAdapter<NewPasswordRequest> jsonAdapter(Moshi moshi) {
    return new AutoValue_NewPasswordRequest.MoshiJsonAdapter(moshi);
  }
}
