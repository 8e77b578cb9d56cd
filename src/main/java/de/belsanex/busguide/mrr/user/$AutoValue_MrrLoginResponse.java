/*
 * Holds the non-null session token taken from a login response. It is exposed under the JSON name
 * loginkey, and equality and hashing depend on that single field.
 */
package de.belsanex.busguide.mrr.user;

import com.squareup.moshi.Json;

/** The backend's login response carrying the session token. */
abstract class $AutoValue_MrrLoginResponse extends MrrLoginResponse {

  private final String token;

  $AutoValue_MrrLoginResponse(
      String token) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  /** The session token. */
  @Json(name = "loginkey")
  @Override public String token() {
    return token;
  }

  @Override
  public String toString() {
    return "MrrLoginResponse{"
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through token(), so any MrrLoginResponse holding the same token matches.
    if (o instanceof MrrLoginResponse) {
      MrrLoginResponse that = (MrrLoginResponse) o;
      return (this.token.equals(that.token()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, multiplies by 1000003 and XORs the token hash, the same scheme the credential
    // class uses for each of its fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= token.hashCode();
    return h$;
  }

}
