/*
 * Reactive read and synchronous write of a cached Ticket list.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.Ticket;

import java.util.List;

import rx.Observable;

public interface TicketCache {
    Observable<List<Ticket>> getTickets();

    void saveCache(List<Ticket> products);

}
