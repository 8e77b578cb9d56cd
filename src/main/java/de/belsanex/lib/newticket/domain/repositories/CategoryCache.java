/*
 * Reactive read and synchronous write of a cached list of ticket categories.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.TicketCategory;

import java.util.List;

import rx.Observable;

public interface CategoryCache {
    Observable<List<TicketCategory>> getCategories();

    void saveCache(List<TicketCategory> categories);
}
