/*
 * Immutable value behind OpenLockRequest: a login token, an Integer rental number and a bike
 * number string. The constructor throws NullPointerException on any null, checking in that order.
 * The @Json names map the fields to loginkey, rentalNumber and bikeNumber.
 */
package de.belsanex.busguide.mrr.booking;

import com.squareup.moshi.Json;

abstract class $AutoValue_OpenLockRequest extends OpenLockRequest {

  private final String token;

  private final Integer number;

  private final String bikeNumber;

  $AutoValue_OpenLockRequest(
      String token,
      Integer number,
      String bikeNumber) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (bikeNumber == null) {
      throw new NullPointerException("Null bikeNumber");
    }
    this.bikeNumber = bikeNumber;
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

  @Json(name = "bikeNumber")
  @Override
  String bikeNumber() {
    return bikeNumber;
  }

  @Override
  public String toString() {
    return "OpenLockRequest{"
         + "token=" + token + ", "
         + "number=" + number + ", "
         + "bikeNumber=" + bikeNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpenLockRequest) {
      OpenLockRequest that = (OpenLockRequest) o;
      // number is a boxed Integer, so it is compared by value through Integer.equals, not by
      // identity. Any OpenLockRequest whose accessors return equal values counts as equal.
      return (this.token.equals(that.token()))
           && (this.number.equals(that.number()))
           && (this.bikeNumber.equals(that.bikeNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each of the three fields in declaration order, multiplies by 1000003
    // and then XORs in the field's hash, so equal objects give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    h ^= number.hashCode();
    h *= 1000003;
    h ^= bikeNumber.hashCode();
    return h;
  }

}
