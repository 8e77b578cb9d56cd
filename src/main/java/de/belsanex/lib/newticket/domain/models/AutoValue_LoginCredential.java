/*
 * Concrete LoginCredential whose two with-methods copy email and swap in a new password or
 * keepLoggedIn flag.
 */
package de.belsanex.lib.newticket.domain.models;

/**
 * The final value class of LoginCredential.
 */
final class AutoValue_LoginCredential extends $AutoValue_LoginCredential {

  AutoValue_LoginCredential(
      String email,
      String password,
      boolean keepLoggedIn) {
    super(email, password, keepLoggedIn);
  }

  @Override
  public final LoginCredential withPassword(String password) {
    // email is carried over unchanged in both copies; no with-method replaces it.
    return new AutoValue_LoginCredential(email(), password, keepLoggedIn());
  }

  @Override
  public final LoginCredential withKeepLoggedIn(boolean keepLoggedIn) {
    return new AutoValue_LoginCredential(email(), password(), keepLoggedIn);
  }
}
