/*
 * Category access: a state stream of the whole list, a lookup of one category by id, and a catalog
 * refresh.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TicketCategory;

import java.util.List;

import rx.Observable;

public interface CategoryRepository {
  Observable<State<List<TicketCategory>>> getCategories();

  Observable<TicketCategory> getCategory(int categoryId);

  Observable<List<TicketCategory>> updateCatalog();
}
