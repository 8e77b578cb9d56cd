/*
 * Concrete Address whose with-methods create a new instance with street, postcode or city swapped
 * and the other four fields read back through the accessors.
 */
package de.belsanex.lib.newticket.domain.models;

/**
 * The final value class of Address.
 */
final class AutoValue_Address extends $AutoValue_Address {

  AutoValue_Address(
      String customerId,
      String city,
      String postcode,
      String streetAddress,
      int id) {
    super(customerId, city, postcode, streetAddress, id);
  }

  @Override
  public final Address withStreetAddress(String streetAddress) {
    // customerId and id are copied in each with-method, so no copy can change them.
    return new AutoValue_Address(customerId(), city(), postcode(), streetAddress, id());
  }

  @Override
  public final Address withPostcode(String postcode) {
    return new AutoValue_Address(customerId(), city(), postcode, streetAddress(), id());
  }

  @Override
  public final Address withCity(String city) {
    return new AutoValue_Address(customerId(), city, postcode(), streetAddress(), id());
  }
}
