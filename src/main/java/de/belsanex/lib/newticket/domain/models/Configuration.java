/*
 * Holds the shop settings: a minimum age, two maximum values, a payment string and a
 * ticket-animation flag. A value is built with create or read through the Moshi adapter from
 * jsonAdapter.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.utils.BooleanStringAdapter;

/**
 * Client configuration of the ticket shop.
 */
public abstract class Configuration {

  public static Configuration create(int minAge, int globalMaxValue, int mnoMaxValue,
      boolean showTicketAnimation, String payments) {
    return new AutoValue_Configuration(minAge, globalMaxValue, mnoMaxValue, showTicketAnimation, payments);
  }

  public abstract int minAge();

  public abstract int globalMaxValue();

  public abstract int mnoMaxValue();

  /**
   * This qualifier makes Moshi convert the flag with the adapter it names rather than its plain
   * boolean adapter.
   */
  @BooleanStringAdapter.BooleanString
  public abstract boolean showTicketAnimation();

  public abstract String payments();

  public static JsonAdapter<Configuration> jsonAdapter(Moshi moshi) {
    return new AutoValue_Configuration.MoshiJsonAdapter(moshi);
  }
}
