package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.ShopCartItem;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.utils.Empty;

import java.util.List;

import r.e_2;

/**
 * Changes are announced through stateChanged. getCount answers synchronously, while the other
 * queries return streams.
 */
public interface ShopCart {

	void addTicket(Ticket ticket);

	void decreaseTicket(Ticket ticket);

	void removeTicket(Ticket item);

	e_2<List<ShopCartItem>> getTickets();

	/**
	 * Emits when the state of the shop cart changes.
	 */
	e_2<Empty> stateChanged();

	e_2<Double> getTotalPrice();

	void notificationShown(ShopCartItem item);

	int getCount();

	e_2<State<Ticket>> getSelectedTicket();

	e_2<List<TicketOption>> getOptions();

	void setTicketTags(List<Ticket.Tag> ticketTags);

	e_2<List<Ticket.Tag>> getSelectedTags();

	e_2<List<Ticket.Tag>> getTicketTags();
}
