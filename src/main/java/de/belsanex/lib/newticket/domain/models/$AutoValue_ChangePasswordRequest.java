/*
 * Immutable value holding a new and a current password, with both required to be non-null and with
 * value-based toString, equals and hashCode.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_ChangePasswordRequest extends ChangePasswordRequest {

  private final String newPassword;
  private final String currentPassword;

  $AutoValue_ChangePasswordRequest(
      String newPassword,
      String currentPassword) {
    // Rejects null at construction, which is what lets equals and hashCode below call methods on
    // both fields without null checks.
    if (newPassword == null) {
      throw new NullPointerException("Null newPassword");
    }
    this.newPassword = newPassword;
    if (currentPassword == null) {
      throw new NullPointerException("Null currentPassword");
    }
    this.currentPassword = currentPassword;
  }

  @Override
  String newPassword() {
    return newPassword;
  }

  @Override
  String currentPassword() {
    return currentPassword;
  }

  @Override
  public String toString() {
    return "ChangePasswordRequest{"
        + "newPassword=" + newPassword + ", "
        + "currentPassword=" + currentPassword
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChangePasswordRequest) {
      ChangePasswordRequest that = (ChangePasswordRequest) o;
      // Compares against the other object's accessors rather than its fields, so any
      // ChangePasswordRequest implementation can compare equal.
      return (this.newPassword.equals(that.newPassword()))
           && (this.currentPassword.equals(that.currentPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in that field's
    // hash, so the order of the fields affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= newPassword.hashCode();
    h$ *= 1000003;
    h$ ^= currentPassword.hashCode();
    return h$;
  }

}
