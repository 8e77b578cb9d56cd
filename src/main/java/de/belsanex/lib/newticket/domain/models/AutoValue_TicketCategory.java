/*
 * Holds a category with id, name, sub-categories of the same type, and product ids.
 * withSubCategories returns a new category with only the sub-category list replaced.
 */
package de.belsanex.lib.newticket.domain.models;

import java.util.List;

/**
 * The final value class of TicketCategory.
 */
final class AutoValue_TicketCategory extends $AutoValue_TicketCategory {

  AutoValue_TicketCategory(
      int id,
      String name,
      List<TicketCategory> subCategories,
      List<Integer> productIds) {
    super(id, name, subCategories, productIds);
  }

  @Override
  public final TicketCategory withSubCategories(List<TicketCategory> subCategories) {
    return new AutoValue_TicketCategory(id(), name(), subCategories, productIds());
  }
}
