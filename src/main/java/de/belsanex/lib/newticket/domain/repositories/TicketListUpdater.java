/*
 * Func1 that passes its stored list and the incoming list to TicketRepositoryImpl2.firstList, then
 * returns the stored list, not the input.
 */
package de.belsanex.lib.newticket.domain.repositories;

import java.util.List;

import rx.functions.Func1;

public final class TicketListUpdater implements Func1 {
	private final List list;

	public TicketListUpdater(List list) {
		this.list = list;
	}

	@Override
	public final Object call(Object o) {
		List list = this.list;
		TicketRepositoryImpl2.firstList(list, (List) o);
		return list;
	}
}
