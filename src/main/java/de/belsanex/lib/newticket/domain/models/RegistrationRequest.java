/*
 * The body of a customer's full registration, assembled through the builder and written as JSON by
 * the Moshi adapter. The Moshi passed to jsonAdapter must handle a plain java.util.Date. birthDate
 * carries no qualifier such as the UnixTime one on Ticket's dates.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

/**
 * Body of the full registration of a customer.
 */
public abstract class RegistrationRequest {

  public static Builder builder() {
    return new $AutoValue_RegistrationRequest.Builder();
  }

  public abstract Gender gender();

  public abstract String firstName();

  public abstract String lastName();

  public abstract Date birthDate();

  public abstract String telephoneNumber();

  public abstract String streetAddress();

  public abstract String postcode();

  public abstract String city();

  public abstract String email();

  public abstract String password();

  /**
   * An int, not a boolean, so the JSON carries a number here.
   */
  public abstract int newsletter();

  /**
   * Has one setter for each property, in alphabetical order. Whoever fills a request sets each
   * field it needs before calling build().
   */
  public abstract static class Builder {

    public abstract Builder birthDate(Date birthDate);

    public abstract RegistrationRequest build();

    public abstract Builder city(String city);

    public abstract Builder email(String email);

    public abstract Builder firstName(String firstName);

    public abstract Builder gender(Gender gender);

    public abstract Builder lastName(String lastName);

    public abstract Builder newsletter(int newsletter);

    public abstract Builder password(String password);

    public abstract Builder postcode(String postcode);

    public abstract Builder streetAddress(String streetAddress);

    public abstract Builder telephoneNumber(String telephoneNumber);

  }

  public static JsonAdapter<RegistrationRequest> jsonAdapter(Moshi moshi) {
    return new AutoValue_RegistrationRequest.MoshiJsonAdapter(moshi);
  }
}
