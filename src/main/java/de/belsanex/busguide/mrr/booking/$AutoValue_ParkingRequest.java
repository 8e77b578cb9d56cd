/*
 * Immutable value behind ParkingRequest: a login token and an Integer rental number, written as
 * loginkey and rentalNumber. The constructor rejects null arguments in field order.
 */
package de.belsanex.busguide.mrr.booking;

import com.squareup.moshi.Json;

abstract class $AutoValue_ParkingRequest extends ParkingRequest {

  private final String token;

  private final Integer number;

  $AutoValue_ParkingRequest(
      String token,
      Integer number) {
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

  @Json(name = "rentalNumber")
  @Override
  Integer number() {
    return number;
  }

  @Override
  public String toString() {
    return "ParkingRequest{"
         + "token=" + token + ", "
         + "number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParkingRequest) {
      ParkingRequest that = (ParkingRequest) o;
      return (this.token.equals(that.token()))
           && (this.number.equals(that.number()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-and-XOR scheme as the other request values; an Integer's hashCode is its int
    // value, so rental number 7 contributes 7.
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    h ^= number.hashCode();
    return h;
  }

}
