/*
 * Carries the new and the current password. The accessors are package-private, so code outside the
 * package builds the value with create and writes it with the adapter from jsonAdapter.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Body of the change-password request.
 */
public abstract class ChangePasswordRequest {

  public static ChangePasswordRequest create(String newPassword, String currentPassword) {
    return new AutoValue_ChangePasswordRequest(newPassword, currentPassword);
  }

  abstract String newPassword();

  abstract String currentPassword();

  public static JsonAdapter<ChangePasswordRequest> jsonAdapter(Moshi moshi) {
    return new AutoValue_ChangePasswordRequest.MoshiJsonAdapter(moshi);
  }
}
