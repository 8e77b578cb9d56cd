/*
 * Immutable value behind BookingRequest, holding a login token and a bike number. The constructor
 * rejects a null for either. The @Json names map them to loginkey and bikeNumber. equals compares
 * through the accessors of any BookingRequest, and hashCode combines both fields.
 */
package de.belsanex.busguide.mrr.booking;

import com.squareup.moshi.Json;

abstract class $AutoValue_BookingRequest extends BookingRequest {

  private final String token;

  private final String number;

  $AutoValue_BookingRequest(
      String token,
      String number) {
    // Token is checked first, so passing null for both arguments reports Null token.
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
  }

  @Json(name = "loginkey")
  @Override
  String token() {
    return token;
  }

  @Json(name = "bikeNumber")
  @Override
  String number() {
    return number;
  }

  @Override
  public String toString() {
    return "BookingRequest{"
         + "token=" + token + ", "
         + "number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookingRequest) {
      BookingRequest that = (BookingRequest) o;
      return (this.token.equals(that.token()))
           && (this.number.equals(that.number()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // For each field in declaration order the hash is multiplied by 1000003 and then XORed with
    // that field's hash, so field order affects the result.
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    h ^= number.hashCode();
    return h;
  }

}
