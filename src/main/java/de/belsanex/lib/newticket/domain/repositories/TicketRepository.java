/*
 * Declares ticket lookup by id, SKU, type, date and category, plus selecting a ticket, finding
 * related tickets, pricing for a booking period and a refresh call. Most results are streams, some
 * wrapped in State for loading and error, and some in Optional when nothing may match.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.bikebox.domain.places.BookPeriod;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.TicketOption;

import java.util.Date;
import java.util.List;

import rx.Observable;

import solid.optional.Optional;

public interface TicketRepository {
  Observable<List<Ticket>> getRelatedTickets(Ticket selection);

  Observable<Optional<Ticket>> getSelectedTicket();

  Observable<Optional<Ticket>> getTicket(String type, Optional<String> ticketName);

  Observable<Ticket> getTicketById(Integer id);

  Observable<State<Ticket>> getTicketBySku(String sku, Optional<String> type);

  Observable<Ticket> getTicketDetail(Integer id);

  Observable<Optional<Ticket>> getTicketForDate(Date day);

  /**
   * Unlike the lookups, this returns its result directly instead of as a stream.
   */
  TicketOption getTicketPrice(Ticket ticket, BookPeriod bookPeriod);

  Observable<State<List<Ticket>>> getTicketsForCategory(List<Integer> categoryIds);

  Observable<State<List<Ticket>>> getTicketsForEfaCategory(String efaCategory);

  void selectTicket(Ticket ticket);

  Observable<List<Ticket>> updateTicket();
}
