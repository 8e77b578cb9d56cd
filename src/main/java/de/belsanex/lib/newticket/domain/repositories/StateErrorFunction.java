/*
 * Maps any error to the State given at construction, ignoring both the Throwable and the Optional,
 * so every failure falls back to one constant value.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;

import rx.functions.Func2;

import solid.optional.Optional;

public final class StateErrorFunction implements Func2<Throwable, Optional, State> {

    private final State state;

    public StateErrorFunction(State state) {
        this.state = state;
    }

    @Override
    public final State call(Throwable throwable, Optional optional) {
        return state;
    }
}
