package de.belsanex.lib.newticket.utils;

import de.belsanex.lib.newticket.domain.models.State;

import rx.Subscriber;

import solid.optional.Optional;

/**
 * Subscribers of State streams that hand each state to one of three callbacks.
 */
public final class RxStateUtils {

    private RxStateUtils() {
    }

    /**
     * For state streams that run until they are unsubscribed. Errors belong into the states:
     * an error that reaches the stream itself is a fault of the pipeline and is thrown on.
     */
    public abstract static class StateObserver<T> extends Subscriber<State<T>> {

        @Override
        public void onCompleted() {
            // nothing to do: the last state has been handled
        }

        @Override
        public void onError(Throwable e) {
            throw new UnsupportedOperationException("Error on state pipeline. This should never happen", e);
        }

        @Override
        public void onNext(State<T> state) {
            state.process(this::onLoading, this::onIdle, this::onError);
        }

        public abstract void onError(Throwable error, Optional<T> data);

        public abstract void onIdle(Optional<T> data);

        public abstract void onLoading(Optional<T> data);
    }

    /**
     * For state streams that complete after their last state, such as one request: the completion
     * is ignored.
     */
    public abstract static class CompletableStateObserver<T> extends StateObserver<T> {

        @Override
        public void onCompleted() {
            // completion of the state stream is ignored
        }
    }
}
