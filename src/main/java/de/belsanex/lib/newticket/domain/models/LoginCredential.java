/*
 * Holds the e-mail, password and keep-logged-in flag sent as a credential. create builds one, and
 * withPassword and withKeepLoggedIn each give a credential with one field replaced. jsonAdapter
 * supplies the Moshi adapter.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Body of login and of the anonymous registration.
 */
public abstract class LoginCredential {

  public static LoginCredential create(String email, String password, boolean keepLoggedIn) {
    return new AutoValue_LoginCredential(email, password, keepLoggedIn);
  }

  public abstract String email();

  public abstract String password();

  public abstract boolean keepLoggedIn();

  public abstract LoginCredential withPassword(String password);

  public abstract LoginCredential withKeepLoggedIn(boolean keepLoggedIn);

  public static JsonAdapter<LoginCredential> jsonAdapter(Moshi moshi) {
    return new AutoValue_LoginCredential.MoshiJsonAdapter(moshi);
  }
}
