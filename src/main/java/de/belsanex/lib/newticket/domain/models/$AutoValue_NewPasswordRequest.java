/*
 * Immutable request wrapping one required email string, with equality and hashing based on that
 * string alone.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_NewPasswordRequest extends NewPasswordRequest {

  private final String email;

  $AutoValue_NewPasswordRequest(
      String email) {
    // Rejecting null here lets equals and hashCode call the email's methods directly.
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  @Override
  String email() {
    return email;
  }

  @Override
  public String toString() {
    return "NewPasswordRequest{"
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NewPasswordRequest) {
      NewPasswordRequest that = (NewPasswordRequest) o;
      return (this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is (1 * 1000003) ^ email.hashCode(); for email "a" (hash 97) that is
    // 1000003 ^ 97 = 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= email.hashCode();
    return h$;
  }

}
