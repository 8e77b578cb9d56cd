package de.belsanex.busguide.core.baseclasses;

/**
 * A subscriber to a State stream: each state goes to onLoading, onIdle or onError(Throwable, data).
 * The same contract as CompletableStateSubscriber, under the name the presenters use for streams of
 * data.
 */
public abstract class StateSubscriber<T> extends CompletableStateSubscriber<T> {
}
