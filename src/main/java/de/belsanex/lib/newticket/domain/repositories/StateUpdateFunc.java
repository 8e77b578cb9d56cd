/*
 * Rx function that ignores its input and always returns the State given to its constructor, so it
 * replaces each item with that fixed state.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;

import rx.functions.Func1;

import solid.optional.Optional;

@SuppressWarnings("all")
public final class StateUpdateFunc implements Func1 {
  private final State state;

  public StateUpdateFunc(State state) {this.state = state;}

  @Override
  @SuppressWarnings("unchecked")
  public final Object call(Object ticketCache) {
    return state;
  }
}
