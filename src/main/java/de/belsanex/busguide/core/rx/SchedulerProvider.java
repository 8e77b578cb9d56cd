/*
 * Supplies one RxJava transformer that starts a stream's work on one scheduler and delivers its
 * results on another, for every reactive type. Callers get a SchedulerTransformer from
 * applySchedulers and pass it to compose. One object fits Observable, Flowable, Single, Maybe and
 * Completable because SchedulerTransformer extends all five transformer interfaces.
 * SimpleSchedulerTransformer holds the two schedulers and applies subscribeOn, then observeOn, in
 * each overload.
 */
package de.belsanex.busguide.core.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;

public interface SchedulerProvider {
    /**
     * Default wiring: the upstream subscription runs on the I/O pool and downstream callbacks
     * arrive on the Android main thread. Each call to applySchedulers builds a new transformer.
     */
    SchedulerProvider DEFAULT = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.io(), AndroidSchedulers.mainThread());
        }
    };

    <T> SchedulerTransformer<T> applySchedulers();

    /**
     * from is handed to subscribeOn, so the source subscribes and emits there. to is handed to
     * observeOn, so onNext, onError and onComplete are delivered there.
     */
    class SimpleSchedulerTransformer<T> implements SchedulerTransformer<T> {
        private Scheduler from;
        private Scheduler to;

        public SimpleSchedulerTransformer(Scheduler from, Scheduler to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            // observeOn switches threads only for operators downstream of this point, so operators
            // added after compose run on to, while those before it stay on from.
            return upstream.subscribeOn(from).observeOn(to);
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.subscribeOn(from).observeOn(to);
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream.subscribeOn(from).observeOn(to);
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.subscribeOn(from).observeOn(to);
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(from).observeOn(to);
        }
    }

    /**
     * Combines the five transformer types so one value can be passed to compose on any stream.
     * Completable has no element type, so its transformer is not generic.
     */
    interface SchedulerTransformer<T> extends
            ObservableTransformer<T, T>,
            FlowableTransformer<T, T>,
            SingleTransformer<T, T>,
            MaybeTransformer<T, T>,
            CompletableTransformer {
    }
}
