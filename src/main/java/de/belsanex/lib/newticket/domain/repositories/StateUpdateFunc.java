package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;

import r.o.o_2;

import s.c.a_2;

/**
 * Mapping step that runs a side effect and then returns the held state, not the incoming value.
 */
@SuppressWarnings("all")
public final class StateUpdateFunc implements o_2 {
  private final State state;

  public StateUpdateFunc(State state) {this.state = state;}

  @Override
  @SuppressWarnings("unchecked")
  public final Object call(Object ticketCache) {
    State state = this.state;
    // The held state and the incoming value both go to TicketRepositoryImpl2; the input is not
    // returned.
    TicketRepositoryImpl2.access$5100(state, (a_2) ticketCache);
    return state;
  }
}
