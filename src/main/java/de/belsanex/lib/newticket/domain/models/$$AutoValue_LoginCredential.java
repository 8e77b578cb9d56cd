/*
 * Immutable login value holding an email, a password and a keep-logged-in flag. The email is
 * required, the password may be null, and equals, hashCode and toString cover all three in that
 * order.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $$AutoValue_LoginCredential extends LoginCredential {

  private final String email;
  private final String password;
  private final boolean keepLoggedIn;

  $$AutoValue_LoginCredential(
      String email,
      String password,
      boolean keepLoggedIn) {
    // Only email is checked here; a null password is stored as is, and equals, hashCode and
    // toString all handle that case.
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.password = password;
    this.keepLoggedIn = keepLoggedIn;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginCredential) {
      LoginCredential that = (LoginCredential) o;
      return (this.email.equals(that.email()))
           && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
           && (this.keepLoggedIn == that.keepLoggedIn());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : this.password.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the primitive
    // flag hashes the same as its boxed form.
    h ^= this.keepLoggedIn ? 1231 : 1237;
    return h;
  }

  @Override
  public boolean keepLoggedIn() {
    return keepLoggedIn;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    return "LoginCredential{"
        + "email=" + email + ", "
        + "password=" + password + ", "
        + "keepLoggedIn=" + keepLoggedIn
        + "}";
  }

}
