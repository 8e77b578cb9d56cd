package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * A text block attached to a product (title and content).
 */
public abstract class TicketNotification {

  public abstract String title();

  public abstract String content();

  public abstract int contentTypeId();

  public static JsonAdapter<TicketNotification> jsonAdapter(Moshi moshi) {
    return new AutoValue_TicketNotification.MoshiJsonAdapter(moshi);
  }
}
