package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

/**
 * A named group of product tags, shown as one tab.
 */
public abstract class TabbedTags {

  public abstract String name();

  public abstract List<Ticket.Tag> tags();

  public static JsonAdapter<TabbedTags> jsonAdapter(Moshi moshi) {
    return new AutoValue_TabbedTags.MoshiJsonAdapter(moshi);
  }
}
