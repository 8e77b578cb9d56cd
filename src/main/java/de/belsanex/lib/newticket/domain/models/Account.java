/*
 * Describes a shop customer as an immutable value: accessors read each field, and each with-method
 * returns a new Account that differs in that one field, as AutoValue_Account implements them.
 * Protected accessors stay within the package and subclasses, so outside code sees only the public
 * ones. jsonAdapter supplies the Moshi adapter that converts the value to and from JSON.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

/**
 * A customer of the ticket shop.
 */
public abstract class Account {

  public abstract Date birthDate();

  protected abstract int groupId();

  public abstract String firstName();

  public abstract String lastName();

  public abstract Gender gender();

  protected abstract boolean emailVerified();

  public abstract String callingCode();

  public abstract String telephoneNumber();

  public abstract String email();

  public abstract int newsletter();

  public abstract Date lastLogon();

  protected abstract int defaultAddrId();

  public abstract Address address();

  protected abstract int globalProdNotifier();

  protected abstract int invisible();

  protected abstract int numberOfLogons();

  protected abstract boolean enabled();

  public abstract int id();

  protected abstract int type();

  public abstract Account withGender(Gender gender);

  public abstract Account withFirstName(String firstName);

  public abstract Account withLastName(String lastName);

  public abstract Account withBirthDate(Date birthDate);

  public abstract Account withTelephoneNumber(String telephoneNumber);

  public abstract Account withCallingCode(String callingCode);

  public abstract Account withEmail(String email);

  public abstract Account withNewsletter(int newsletter);

  public abstract Account withAddress(Address address);

  /**
   * Each call builds a new adapter object around the given Moshi instance.
   */
  public static JsonAdapter<Account> jsonAdapter(Moshi moshi) {
    return new AutoValue_Account.MoshiJsonAdapter(moshi);
  }
}
