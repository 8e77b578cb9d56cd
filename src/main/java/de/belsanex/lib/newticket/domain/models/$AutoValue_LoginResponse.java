/*
 * Immutable login result holding a required session token, a required Account and a changePassword
 * flag. The @Json annotations map token to the JSON key "session" and account to "customer".
 * changePassword keeps its own name as its key.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

abstract class $AutoValue_LoginResponse extends LoginResponse {

  private final String token;
  private final Account account;
  private final boolean changePassword;

  $AutoValue_LoginResponse(
      String token,
      Account account,
      boolean changePassword) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (account == null) {
      throw new NullPointerException("Null account");
    }
    this.account = account;
    this.changePassword = changePassword;
  }

  /**
   * Moshi reads and writes this value under the key "session", not "token".
   */
  @Override
  @Json(
      name = "session"
  )
  public String token() {
    return token;
  }

  /**
   * Moshi reads and writes this value under the key "customer", not "account".
   */
  @Json(
      name = "customer"
  )
  @Override
  public Account account() {
    return account;
  }

  @Override
  public boolean changePassword() {
    return changePassword;
  }

  @Override
  public String toString() {
    return "LoginResponse{"
        + "token=" + token + ", "
        + "account=" + account + ", "
        + "changePassword=" + changePassword
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResponse) {
      LoginResponse that = (LoginResponse) o;
      // account equality depends on Account.equals, so two responses with the same token can
      // differ only through the account or the flag.
      return (this.token.equals(that.token()))
           && (this.account.equals(that.account()))
           && (this.changePassword == that.changePassword());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    h$ ^= account.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, matching Boolean.hashCode.
    h$ ^= changePassword ? 1231 : 1237;
    return h$;
  }

}
