/*
 * Immutable value holder behind Account: the constructor checks and stores nineteen fields, and
 * the accessors return them unchanged. toString, equals and hashCode are all built from the same
 * full field list. Only callingCode may be null; every other reference field throws a
 * NullPointerException naming the field when null is passed. equals accepts any Account and
 * compares through its accessors, so the other object's concrete class does not matter on this
 * side.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

import java.util.Date;

abstract class $$AutoValue_Account extends Account {

  private final Date birthDate;
  private final int groupId;
  private final String firstName;
  private final String lastName;
  private final Gender gender;
  private final boolean emailVerified;
  /**
   * callingCode is the one reference field allowed to be null; equals treats two nulls as equal,
   * and hashCode hashes a null as 0.
   */
  private final String callingCode;
  private final String telephoneNumber;
  private final String email;
  private final int newsletter;
  private final Date lastLogon;
  private final int defaultAddrId;
  private final Address address;
  private final int globalProdNotifier;
  private final int invisible;
  private final int numberOfLogons;
  private final boolean enabled;
  private final int id;
  private final int type;

  /**
   * Null checks run in parameter order, so the first null among birthDate, firstName, lastName,
   * gender, telephoneNumber, email, lastLogon and address is the one reported, with a message such
   * as "Null email". Primitive fields need no check.
   */
  $$AutoValue_Account(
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
    if (birthDate == null) {
      throw new NullPointerException("Null birthDate");
    }
    this.birthDate = birthDate;
    this.groupId = groupId;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    this.emailVerified = emailVerified;
    this.callingCode = callingCode;
    if (telephoneNumber == null) {
      throw new NullPointerException("Null telephoneNumber");
    }
    this.telephoneNumber = telephoneNumber;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.newsletter = newsletter;
    if (lastLogon == null) {
      throw new NullPointerException("Null lastLogon");
    }
    this.lastLogon = lastLogon;
    this.defaultAddrId = defaultAddrId;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    this.globalProdNotifier = globalProdNotifier;
    this.invisible = invisible;
    this.numberOfLogons = numberOfLogons;
    this.enabled = enabled;
    this.id = id;
    this.type = type;
  }

  @Override
  public Date birthDate() {
    return birthDate;
  }

  /**
   * Several accessors are protected: groupId, emailVerified, defaultAddrId, globalProdNotifier,
   * invisible, numberOfLogons, enabled and type. equals can still call them on another Account
   * because it lives in the same package.
   */
  @Override
  protected int groupId() {
    return groupId;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public Gender gender() {
    return gender;
  }

  @Override
  protected boolean emailVerified() {
    return emailVerified;
  }

  @Override
  public String callingCode() {
    return callingCode;
  }

  @Override
  public String telephoneNumber() {
    return telephoneNumber;
  }

  /**
   * Carries the JSON name emailAddr, so the JSON key and the accessor name differ; code that
   * matches on JSON keys has to use emailAddr.
   */
  @Json(name = "emailAddr")
  @Override
  public String email() {
    return email;
  }

  @Override
  public int newsletter() {
    return newsletter;
  }

  @Override
  public Date lastLogon() {
    return lastLogon;
  }

  @Override
  protected int defaultAddrId() {
    return defaultAddrId;
  }

  /**
   * The JSON name defaultAddr belongs to this nested Address object, not to the separate int
   * defaultAddrId.
   */
  @Override
  @Json(name = "defaultAddr")
  public Address address() {
    return address;
  }

  @Override
  protected int globalProdNotifier() {
    return globalProdNotifier;
  }

  @Override
  protected int invisible() {
    return invisible;
  }

  @Override
  protected int numberOfLogons() {
    return numberOfLogons;
  }

  @Override
  protected boolean enabled() {
    return enabled;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  protected int type() {
    return type;
  }

  /**
   * Every field appears in the output, including email and telephone number, and the nested
   * address prints through its own toString.
   */
  @Override
  public String toString() {
    return "Account{"
        + "birthDate=" + birthDate + ", "
        + "groupId=" + groupId + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "gender=" + gender + ", "
        + "emailVerified=" + emailVerified + ", "
        + "callingCode=" + callingCode + ", "
        + "telephoneNumber=" + telephoneNumber + ", "
        + "email=" + email + ", "
        + "newsletter=" + newsletter + ", "
        + "lastLogon=" + lastLogon + ", "
        + "defaultAddrId=" + defaultAddrId + ", "
        + "address=" + address + ", "
        + "globalProdNotifier=" + globalProdNotifier + ", "
        + "invisible=" + invisible + ", "
        + "numberOfLogons=" + numberOfLogons + ", "
        + "enabled=" + enabled + ", "
        + "id=" + id + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Account) {
      Account that = (Account) o;
      // Dates, strings, gender and address are compared with equals, and primitives with ==. A
      // single differing field makes the objects unequal, even one read only through a protected
      // accessor.
      return this.birthDate.equals(that.birthDate())
          && this.groupId == that.groupId()
          && this.firstName.equals(that.firstName())
          && this.lastName.equals(that.lastName())
          && this.gender.equals(that.gender())
          && this.emailVerified == that.emailVerified()
          && (this.callingCode == null ? that.callingCode() == null : this.callingCode.equals(that.callingCode()))
          && this.telephoneNumber.equals(that.telephoneNumber())
          && this.email.equals(that.email())
          && this.newsletter == that.newsletter()
          && this.lastLogon.equals(that.lastLogon())
          && this.defaultAddrId == that.defaultAddrId()
          && this.address.equals(that.address())
          && this.globalProdNotifier == that.globalProdNotifier()
          && this.invisible == that.invisible()
          && this.numberOfLogons == that.numberOfLogons()
          && this.enabled == that.enabled()
          && this.id == that.id()
          && this.type == that.type();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in the
    // field's hash, letting int overflow wrap. Booleans contribute 1231 for true and 1237 for
    // false, as Boolean.hashCode does. After the first multiply h is 1000003, before birthDate's
    // hash is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= birthDate.hashCode();
    h *= 1000003;
    h ^= groupId;
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= gender.hashCode();
    h *= 1000003;
    h ^= emailVerified ? 1231 : 1237;
    h *= 1000003;
    h ^= (callingCode == null) ? 0 : callingCode.hashCode();
    h *= 1000003;
    h ^= telephoneNumber.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= newsletter;
    h *= 1000003;
    h ^= lastLogon.hashCode();
    h *= 1000003;
    h ^= defaultAddrId;
    h *= 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    h ^= globalProdNotifier;
    h *= 1000003;
    h ^= invisible;
    h *= 1000003;
    h ^= numberOfLogons;
    h *= 1000003;
    h ^= enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= type;
    return h;
  }

}
