package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;

import r.o.o_2;

import s.c.a_2;

public final class StateUpdater implements o_2 {
	private final State state;

	public StateUpdater(State state) {
		this.state = state;
	}

	@Override
	public final Object call(Object o) {
		State state = this.state;
		ShopCartImpl.updateState(state, (a_2) o);
		return state;
	}
}
