/*
 * Immutable value holder behind Address, with four required strings and an int id. The constructor
 * throws a NullPointerException naming the first null among customerId, city, postcode and
 * streetAddress, so the string accessors never return null.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $$AutoValue_Address extends Address {

  private final String customerId;
  private final String city;
  private final String postcode;
  private final String streetAddress;
  private final int id;

  $$AutoValue_Address(
      String customerId,
      String city,
      String postcode,
      String streetAddress,
      int id) {
    if (customerId == null) {
      throw new NullPointerException("Null customerId");
    }
    this.customerId = customerId;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (postcode == null) {
      throw new NullPointerException("Null postcode");
    }
    this.postcode = postcode;
    if (streetAddress == null) {
      throw new NullPointerException("Null streetAddress");
    }
    this.streetAddress = streetAddress;
    this.id = id;
  }

  @Override
  public String customerId() {
    return customerId;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public String postcode() {
    return postcode;
  }

  @Override
  public String streetAddress() {
    return streetAddress;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String toString() {
    return "Address{"
        + "customerId=" + customerId + ", "
        + "city=" + city + ", "
        + "postcode=" + postcode + ", "
        + "streetAddress=" + streetAddress + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Address is accepted and compared field by field through its accessors, and all five
    // fields must match.
    if (o instanceof Address) {
      Address that = (Address) o;
      return this.customerId.equals(that.customerId())
          && this.city.equals(that.city())
          && this.postcode.equals(that.postcode())
          && this.streetAddress.equals(that.streetAddress())
          && this.id == that.id();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as Account: start at 1, multiply by 1000003 and XOR in each field's
    // hash in order. id is XORed in last, so two addresses differing only in id, say 7 and 8,
    // always get different hashes.
    int h = 1;
    h *= 1000003;
    h ^= customerId.hashCode();
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= postcode.hashCode();
    h *= 1000003;
    h ^= streetAddress.hashCode();
    h *= 1000003;
    h ^= id;
    return h;
  }

}
