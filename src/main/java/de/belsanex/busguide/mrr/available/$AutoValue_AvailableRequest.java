/*
 * Immutable two-field request that Moshi serializes under the JSON names loginkey and stationID;
 * equality and hashing use both fields.
 */
package de.belsanex.busguide.mrr.available;

import com.squareup.moshi.Json;

abstract class $AutoValue_AvailableRequest extends AvailableRequest {

  private final String token;

  private final String id;

  $AutoValue_AvailableRequest(
      String token,
      String id) {
    // Both fields are mandatory, and a null token fails before the id is checked.
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  /**
   * Moshi reads and writes this value under the key loginkey, not token.
   */
  @Json(name = "loginkey")
  @Override
  String token() {
    return token;
  }

  @Json(name = "stationID")
  @Override
  String id() {
    return id;
  }

  @Override
  public String toString() {
    return "AvailableRequest{"
         + "token=" + token + ", "
         + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AvailableRequest) {
      AvailableRequest that = (AvailableRequest) o;
      return (this.token.equals(that.token()))
           && (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked form: h = ((1 * 1000003) ^ token.hashCode()) * 1000003 ^ id.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    return h;
  }

}
