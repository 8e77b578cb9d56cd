package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TicketCategory;

import java.util.List;

import r.e_2;

/**
 * Category catalog, reported as loading, idle or error states.
 */
public interface CategoryRepository {
  e_2<State<List<TicketCategory>>> getCategories();

  e_2<TicketCategory> getCategory(int categoryId);

  /**
   * Fetches from the server and writes the result to the local cache.
   */
  e_2<List<TicketCategory>> updateCatalog();
}
