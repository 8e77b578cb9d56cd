package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * A bookable option value of a product, e.g. name "Preisstufe" with value "A", and its price.
 */
public abstract class TicketOption {

  public abstract int id();

  public abstract int valueId();

  public abstract String name();

  public abstract String value();

  public abstract double price();

  public static JsonAdapter<TicketOption> jsonAdapter(Moshi moshi) {
    return new AutoValue_TicketOption.MoshiJsonAdapter(moshi);
  }
}
