/*
 * Adapts a Reactive Streams Publisher into an RxJava 1 Observable source. Each subscription wraps
 * the Rx 1 subscriber in a bridge that serves as the upstream subscriber and also as the
 * downstream Subscription and Producer. Items, errors and completion flow down through it, while
 * cancellation and backpressure requests flow up.
 */
package g.a.a.reactive;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.Subscription;

final class PublisherOnSubscribe<T> implements Observable.OnSubscribe<T> {
    final org.reactivestreams.Publisher<T> source;

    PublisherOnSubscribe(org.reactivestreams.Publisher<T> source) {
        this.source = source;
    }

    @Override
    public void call(Subscriber<? super T> rxSubscriber) {
        PublisherSubscriber<T> parent = new PublisherSubscriber<T>(rxSubscriber);
        // The bridge is registered for unsubscription and as producer before the upstream
        // subscribe, so requests or cancellation that come before onSubscribe are held and applied
        // once it arrives.
        rxSubscriber.add(parent);
        rxSubscriber.setProducer(parent);
        source.subscribe(parent);
    }

    /**
     * The inherited reference holds the upstream subscription, or the CANCELLED marker after
     * cancellation.
     */
    static final class PublisherSubscriber<T> extends AtomicReference<org.reactivestreams.Subscription> implements FlowableSubscriber<T>, Subscription, Producer {
        final Subscriber<? super T> downstream;

        /**
         * Demand that builds up before the upstream subscription is set.
         */
        final AtomicLong requested;

        PublisherSubscriber(Subscriber<? super T> downstream) {
            this.downstream    = downstream;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(org.reactivestreams.Subscription s) {
            // Accepts the upstream subscription only once, then forwards any demand accumulated in
            // requested to it.
            SubscriptionHelper.deferredSetOnce(this, requested, s);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onCompleted();
        }

        @Override
        public void unsubscribe() {
            // Swaps in the CANCELLED marker and cancels the upstream subscription if one is set.
            SubscriptionHelper.cancel(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return get() == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void request(long n) {
            // forward non-zero requests to the upstream subscription
            if (n != 0L) {
                // Sends n upstream if the subscription is set, otherwise adds it to requested for
                // later.
                SubscriptionHelper.deferredRequest(this, requested, n);
            }
        }
    }
}
