/*
 * Holds a customer's address as an immutable value; the with-methods return copies with street,
 * postcode or city replaced, customerId and id have no with-method, and jsonAdapter builds the
 * Moshi adapter for it.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * The default address of a customer.
 */
public abstract class Address {

  public abstract String customerId();

  public abstract String city();

  public abstract String postcode();

  public abstract String streetAddress();

  public abstract int id();

  public abstract Address withStreetAddress(String streetAddress);

  public abstract Address withPostcode(String postcode);

  public abstract Address withCity(String city);

  public static JsonAdapter<Address> jsonAdapter(Moshi moshi) {
    return new AutoValue_Address.MoshiJsonAdapter(moshi);
  }
}
