package de.belsanex.busguide.core.baseclasses;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * A State Subscriber that automatically handles the CompletableState.
 */

public abstract class CompletableStateSubscriber<C> extends DisposableSubscriber<State<C>> {

    /**
     * Completion of the state stream is ignored.
     */
    @Override
    public void onComplete() {
        // do nothing :)
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // Errors reaching the stream are printed, then rethrown wrapped; nothing here recovers
        // from them.
        throw new UnsupportedOperationException("Error on state pipeline. This should never happen", t);
    }

    @Override
    public void onNext(State<C> state) {
        try {
            // Dispatches to one of the three state callbacks. The two-argument onError is a state
            // callback, separate from the stream's onError.
            state.process(this::onLoading, this::onIdle, this::onError);
        } catch (Exception e) {
            // Exceptions thrown by a callback end up rethrown by onError above.
            onError(e);
        }
    }

    /**
     * In error state. meh.
     *
     * @param error       Throwable object which corresponds to the error
     * @param completable provides a mean to signal done state.
     */
    public abstract void onError(Throwable error, solid.optional.Optional<C> completable);

    /**
     * In idle state.
     *
     * @param completable provide a mean to signal done state.
     */
    public abstract void onIdle(solid.optional.Optional<C> completable);

    /**
     * App is loading.
     *
     * @param completable provides a mean to signal done state.
     */
    public abstract void onLoading(solid.optional.Optional<C> completable);
}
