/*
 * Holds an immutable set of registration details: ten required non-null references and an int
 * newsletter value. The constructor rejects a null for any reference field, so equals, hashCode
 * and toString can dereference every field without checks. The nested Builder collects values one
 * setter at a time, rejects nulls as they arrive, and in build reports every unset property at
 * once before calling the AutoValue_RegistrationRequest constructor. The email accessor carries a
 * @Json annotation naming emailAddr.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

import java.util.Date;

abstract class $AutoValue_RegistrationRequest extends RegistrationRequest {

  private final Gender gender;

  private final String firstName;

  private final String lastName;

  private final Date birthDate;

  private final String telephoneNumber;

  private final String streetAddress;

  private final String postcode;

  private final String city;

  private final String email;

  private final String password;

  /**
   * A primitive with no null check. It is compared with == in equals and mixed into hashCode as
   * its own value.
   */
  private final int newsletter;

  $AutoValue_RegistrationRequest(
      Gender gender,
      String firstName,
      String lastName,
      Date birthDate,
      String telephoneNumber,
      String streetAddress,
      String postcode,
      String city,
      String email,
      String password,
      int newsletter) {
    // The checks run in parameter order, so when several arguments are null the exception names
    // the first one, gender before firstName and so on.
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    if (birthDate == null) {
      throw new NullPointerException("Null birthDate");
    }
    this.birthDate = birthDate;
    if (telephoneNumber == null) {
      throw new NullPointerException("Null telephoneNumber");
    }
    this.telephoneNumber = telephoneNumber;
    if (streetAddress == null) {
      throw new NullPointerException("Null streetAddress");
    }
    this.streetAddress = streetAddress;
    if (postcode == null) {
      throw new NullPointerException("Null postcode");
    }
    this.postcode = postcode;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
    this.newsletter = newsletter;
  }

  @Override
  public Date birthDate() {
    return birthDate;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  @Json(name = "emailAddr")
  public String email() {
    return email;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any RegistrationRequest, so an instance of another
    // subclass with the same eleven values is equal to this one.
    if (o instanceof RegistrationRequest) {
      RegistrationRequest that = (RegistrationRequest) o;
      return (this.gender.equals(that.gender()))
           && (this.firstName.equals(that.firstName()))
           && (this.lastName.equals(that.lastName()))
           && (this.birthDate.equals(that.birthDate()))
           && (this.telephoneNumber.equals(that.telephoneNumber()))
           && (this.streetAddress.equals(that.streetAddress()))
           && (this.postcode.equals(that.postcode()))
           && (this.city.equals(that.city()))
           && (this.email.equals(that.email()))
           && (this.password.equals(that.password()))
           && (this.newsletter == that.newsletter());
    }
    return false;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public Gender gender() {
    return gender;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in the same order as equals multiplies by 1000003 and XORs
    // in the field's hash, with int overflow wrapping silently. After the first step the value is
    // 1000003 ^ gender.hashCode(), and newsletter is XORed in directly as its own hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= gender.hashCode();
    h$ *= 1000003;
    h$ ^= firstName.hashCode();
    h$ *= 1000003;
    h$ ^= lastName.hashCode();
    h$ *= 1000003;
    h$ ^= birthDate.hashCode();
    h$ *= 1000003;
    h$ ^= telephoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= streetAddress.hashCode();
    h$ *= 1000003;
    h$ ^= postcode.hashCode();
    h$ *= 1000003;
    h$ ^= city.hashCode();
    h$ *= 1000003;
    h$ ^= email.hashCode();
    h$ *= 1000003;
    h$ ^= password.hashCode();
    h$ *= 1000003;
    h$ ^= newsletter;
    return h$;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public int newsletter() {
    return newsletter;
  }

  @Override
  public String password() {
    return password;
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
  public String telephoneNumber() {
    return telephoneNumber;
  }

  @Override
  public String toString() {
    // Lists all eleven fields as name=value pairs in declaration order. birthDate appears in
    // Date's default toString form.
    return "RegistrationRequest{"
         + "gender=" + gender + ", "
         + "firstName=" + firstName + ", "
         + "lastName=" + lastName + ", "
         + "birthDate=" + birthDate + ", "
         + "telephoneNumber=" + telephoneNumber + ", "
         + "streetAddress=" + streetAddress + ", "
         + "postcode=" + postcode + ", "
         + "city=" + city + ", "
         + "email=" + email + ", "
         + "password=" + password + ", "
         + "newsletter=" + newsletter
        + "}";
  }

  /**
   * A mutable builder whose fields stay null until set. build does not clear them, so calling it
   * again returns a new value with the current settings.
   */
  static final class Builder extends RegistrationRequest.Builder {
    private Gender gender;
    private String firstName;
    private String lastName;
    private Date birthDate;
    private String telephoneNumber;
    private String streetAddress;
    private String postcode;
    private String city;
    private String email;
    private String password;
    /**
     * Boxed so that null can mean "never set", which build reports as missing. The int setter
     * cannot express that state.
     */
    private Integer newsletter;
    Builder() {
    }
    /**
     * Setters throw on null at once, so by the time build runs a null field can only mean its
     * setter was never called.
     */
    @Override
    public RegistrationRequest.Builder birthDate(Date birthDate) {
      if (birthDate == null) {
        throw new NullPointerException("Null birthDate");
      }
      this.birthDate = birthDate;
      return this;
    }
    @Override
    public RegistrationRequest build() {
      // Each unset name is appended with a leading space. For example, omitting city and
      // newsletter gives the message "Missing required properties: city newsletter".
      String missing = "";
      if (gender == null) {
        missing += " gender";
      }
      if (firstName == null) {
        missing += " firstName";
      }
      if (lastName == null) {
        missing += " lastName";
      }
      if (birthDate == null) {
        missing += " birthDate";
      }
      if (telephoneNumber == null) {
        missing += " telephoneNumber";
      }
      if (streetAddress == null) {
        missing += " streetAddress";
      }
      if (postcode == null) {
        missing += " postcode";
      }
      if (city == null) {
        missing += " city";
      }
      if (email == null) {
        missing += " email";
      }
      if (password == null) {
        missing += " password";
      }
      if (newsletter == null) {
        missing += " newsletter";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // newsletter is unboxed to int here, which cannot fail because build has already checked it
      // is non-null. The constructor repeats the null checks on the other fields.
      return new AutoValue_RegistrationRequest(
          this.gender,
          this.firstName,
          this.lastName,
          this.birthDate,
          this.telephoneNumber,
          this.streetAddress,
          this.postcode,
          this.city,
          this.email,
          this.password,
          this.newsletter);
    }
    @Override
    public RegistrationRequest.Builder city(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }
    @Override
    public RegistrationRequest.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public RegistrationRequest.Builder firstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public RegistrationRequest.Builder gender(Gender gender) {
      if (gender == null) {
        throw new NullPointerException("Null gender");
      }
      this.gender = gender;
      return this;
    }
    @Override
    public RegistrationRequest.Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    /**
     * Accepts any int, including zero and negatives, with no range check. The value is boxed into
     * the Integer field.
     */
    @Override
    public RegistrationRequest.Builder newsletter(int newsletter) {
      this.newsletter = newsletter;
      return this;
    }
    @Override
    public RegistrationRequest.Builder password(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public RegistrationRequest.Builder postcode(String postcode) {
      if (postcode == null) {
        throw new NullPointerException("Null postcode");
      }
      this.postcode = postcode;
      return this;
    }
    @Override
    public RegistrationRequest.Builder streetAddress(String streetAddress) {
      if (streetAddress == null) {
        throw new NullPointerException("Null streetAddress");
      }
      this.streetAddress = streetAddress;
      return this;
    }
    @Override
    public RegistrationRequest.Builder telephoneNumber(String telephoneNumber) {
      if (telephoneNumber == null) {
        throw new NullPointerException("Null telephoneNumber");
      }
      this.telephoneNumber = telephoneNumber;
      return this;
    }
  }

}
