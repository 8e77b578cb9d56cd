package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

/**
 * A node of the product catalogue: sub-categories and the ids of the products in it.
 */
public abstract class TicketCategory {

  public abstract int id();

  public abstract String name();

  public abstract List<TicketCategory> subCategories();

  public abstract List<Integer> productIds();

  public abstract TicketCategory withSubCategories(List<TicketCategory> subCategories);

  public static JsonAdapter<TicketCategory> jsonAdapter(Moshi moshi) {
    return new AutoValue_TicketCategory.MoshiJsonAdapter(moshi);
  }
}
