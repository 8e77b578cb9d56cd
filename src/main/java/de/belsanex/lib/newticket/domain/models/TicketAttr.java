package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * A free name/value attribute of a product, e.g. "useCity" = "true".
 */
public abstract class TicketAttr {

  public abstract String name();

  public abstract String value();

  abstract int type();

  public static JsonAdapter<TicketAttr> jsonAdapter(Moshi moshi) {
    return new AutoValue_TicketAttr.MoshiJsonAdapter(moshi);
  }
}
