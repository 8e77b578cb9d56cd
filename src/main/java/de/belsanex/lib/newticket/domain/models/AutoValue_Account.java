/*
 * Concrete Account that passes all nineteen fields to its superclass in one fixed order. Each
 * with-method rebuilds the object by calling that constructor again, reading every other field
 * back through its accessor and putting the argument in its own slot, so the receiver is left
 * unchanged and a caller must keep the returned value.
 */
package de.belsanex.lib.newticket.domain.models;

import java.util.Date;

/**
 * The final value class of Account.
 */
final class AutoValue_Account extends $AutoValue_Account {

  /**
   * The parameter order must match the super call and every with-method call; many neighbours
   * share a type, such as the int fields groupId, newsletter, id and type or the String name
   * fields, so a swapped pair still compiles and silently mixes values.
   */
  AutoValue_Account(
      Date birthDate,
      int groupId,
      String firstName,
      String lastName,
      Gender gender,
      boolean emailVerified,
      String callingCode,
      String telephoneNumber,
      String email,
      int newsletter,
      Date lastLogon,
      int defaultAddrId,
      Address address,
      int globalProdNotifier,
      int invisible,
      int numberOfLogons,
      boolean enabled,
      int id,
      int type) {
    // Storage and accessors live in the superclass; this class adds only the copy methods.
    super(birthDate, groupId, firstName, lastName, gender, emailVerified, callingCode, telephoneNumber, email, newsletter, lastLogon, defaultAddrId, address, globalProdNotifier, invisible, numberOfLogons, enabled, id, type);
  }

  @Override
  public final Account withGender(Gender gender) {
    // For an account with id 7 and gender A, withGender(B) yields a new account with id 7 and
    // gender B, while the receiver still reports A.
    return new AutoValue_Account(birthDate(), groupId(), firstName(), lastName(), gender, emailVerified(), callingCode(), telephoneNumber(), email(), newsletter(), lastLogon(), defaultAddrId(), address(), globalProdNotifier(), invisible(), numberOfLogons(), enabled(), id(), type());
  }

  @Override
  public final Account withFirstName(String firstName) {
    // When a field is added to Account, it has to be passed in each of these nine with-methods as
    // well as in the constructor.
    return new AutoValue_Account(birthDate(), groupId(), firstName, lastName(), gender(), emailVerified(), callingCode(), telephoneNumber(), email(), newsletter(), lastLogon(), defaultAddrId(), address(), globalProdNotifier(), invisible(), numberOfLogons(), enabled(), id(), type());
  }

  @Override
  public final Account withLastName(String lastName) {
    return new AutoValue_Account(birthDate(), groupId(), firstName(), lastName, gender(), emailVerified(), callingCode(), telephoneNumber(), email(), newsletter(), lastLogon(), defaultAddrId(), address(), globalProdNotifier(), invisible(), numberOfLogons(), enabled(), id(), type());
  }

  @Override
  public final Account withBirthDate(Date birthDate) {
    return new AutoValue_Account(birthDate, groupId(), firstName(), lastName(), gender(), emailVerified(), callingCode(), telephoneNumber(), email(), newsletter(), lastLogon(), defaultAddrId(), address(), globalProdNotifier(), invisible(), numberOfLogons(), enabled(), id(), type());
  }

  @Override
  public final Account withTelephoneNumber(String telephoneNumber) {
    return new AutoValue_Account(birthDate(), groupId(), firstName(), lastName(), gender(), emailVerified(), callingCode(), telephoneNumber, email(), newsletter(), lastLogon(), defaultAddrId(), address(), globalProdNotifier(), invisible(), numberOfLogons(), enabled(), id(), type());
  }

  @Override
  public final Account withCallingCode(String callingCode) {
    return new AutoValue_Account(birthDate(), groupId(), firstName(), lastName(), gender(), emailVerified(), callingCode, telephoneNumber(), email(), newsletter(), lastLogon(), defaultAddrId(), address(), globalProdNotifier(), invisible(), numberOfLogons(), enabled(), id(), type());
  }

  @Override
  public final Account withEmail(String email) {
    return new AutoValue_Account(birthDate(), groupId(), firstName(), lastName(), gender(), emailVerified(), callingCode(), telephoneNumber(), email, newsletter(), lastLogon(), defaultAddrId(), address(), globalProdNotifier(), invisible(), numberOfLogons(), enabled(), id(), type());
  }

  @Override
  public final Account withNewsletter(int newsletter) {
    return new AutoValue_Account(birthDate(), groupId(), firstName(), lastName(), gender(), emailVerified(), callingCode(), telephoneNumber(), email(), newsletter, lastLogon(), defaultAddrId(), address(), globalProdNotifier(), invisible(), numberOfLogons(), enabled(), id(), type());
  }

  @Override
  public final Account withAddress(Address address) {
    // Only the Address reference changes; defaultAddrId is copied as it was and is not taken from
    // the new address.
    return new AutoValue_Account(birthDate(), groupId(), firstName(), lastName(), gender(), emailVerified(), callingCode(), telephoneNumber(), email(), newsletter(), lastLogon(), defaultAddrId(), address, globalProdNotifier(), invisible(), numberOfLogons(), enabled(), id(), type());
  }
}
