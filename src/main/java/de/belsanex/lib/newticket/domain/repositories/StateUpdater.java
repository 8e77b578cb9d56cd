/*
 * An RxJava Func1 that ignores its input and always returns the State given to its constructor.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;

import rx.functions.Func1;

import solid.optional.Optional;

public final class StateUpdater implements Func1 {
	private final State state;

	public StateUpdater(State state) {
		this.state = state;
	}

	@Override
	public final Object call(Object o) {
		return state;
	}
}
