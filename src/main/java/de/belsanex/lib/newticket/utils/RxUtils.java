package de.belsanex.lib.newticket.utils;

import rx.Observable;
import rx.functions.Func1;

/**
 * Operators for the RxJava 1 streams of the ticket shop.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Emits every item followed by everything that f gives for it, depth first, down to the items
     * for which f gives nothing.
     */
    public static <T> Observable.Transformer<T, T> recursiveFlatMap(
            Func1<? super T, ? extends Observable<? extends T>> f) {
        return source -> source.concatMap(item -> Observable.just(item)
                .concatWith(Observable.<T>defer(() -> f.call(item).map(child -> (T) child)
                        .compose(RxUtils.<T>recursiveFlatMap(f)))));
    }

    /**
     * Subscribes to the sources one after the other and mirrors the first one that emits anything;
     * the sources after it are never subscribed. Empty when all sources are empty.
     */
    @SafeVarargs
    public static <T> Observable<T> firstNonEmpty(Observable<T>... sources) {
        return firstNonEmpty(sources, 0);
    }

    private static <T> Observable<T> firstNonEmpty(Observable<T>[] sources, int index) {
        if (index >= sources.length) {
            return Observable.empty();
        }
        return sources[index].switchIfEmpty(Observable.defer(() -> firstNonEmpty(sources, index + 1)));
    }

    /**
     * Passes items on while the predicate holds; the first item that breaks it ends the stream
     * with an IllegalStateException.
     */
    public static <T> Observable.Transformer<T, T> assertThat(Func1<? super T, Boolean> predicate) {
        return assertThat(predicate, item -> new IllegalStateException("Assertion failed for " + item));
    }

    /**
     * Passes items on while the predicate holds; the first item that breaks it ends the stream
     * with the error made from that item.
     */
    public static <T> Observable.Transformer<T, T> assertThat(Func1<? super T, Boolean> predicate,
            Func1<? super T, ? extends Throwable> error) {
        return source -> source.flatMap(item -> {
            Boolean holds = predicate.call(item);
            if (holds != null && holds) {
                return Observable.just(item);
            }
            return Observable.<T>error(error.call(item));
        });
    }
}
