/*
 * Shopping cart contract: tickets are added, decreased or removed by direct calls, while the cart
 * contents, total price, selected ticket, options and tags are read as Observables. stateChanged
 * carries only an Empty signal, with no cart data.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.ShopCartItem;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.utils.Empty;

import java.util.List;

import rx.Observable;

public interface ShopCart {

	void addTicket(Ticket ticket);

	void decreaseTicket(Ticket ticket);

	void removeTicket(Ticket item);

	Observable<List<ShopCartItem>> getTickets();

	/**
	 * Emits when the state of the shop cart changes.
	 */
	Observable<Empty> stateChanged();

	Observable<Double> getTotalPrice();

	void notificationShown(ShopCartItem item);

	/**
	 * Returns the count synchronously, unlike the Observable getters.
	 */
	int getCount();

	Observable<State<Ticket>> getSelectedTicket();

	Observable<List<TicketOption>> getOptions();

	void setTicketTags(List<Ticket.Tag> ticketTags);

	Observable<List<Ticket.Tag>> getSelectedTags();

	Observable<List<Ticket.Tag>> getTicketTags();
}
