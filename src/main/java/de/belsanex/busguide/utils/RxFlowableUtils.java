/*
 * Supplies FlowableTransformers for use with compose: a conditional map and flatMap, unwrapping
 * the data of State items into a mapped stream, and pairing each item with the one before it.
 */
package de.belsanex.busguide.utils;

import android.support.v4.util.Pair;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import solid.optional.Optional;

public class RxFlowableUtils {

    /**
     * If condition is true then execute mapper
     * Otherwise return a Flowable only with the original item
     */
    public static <T> FlowableTransformer<T, T> flatMapIf(Function<T, Boolean> condition, Function<T, Flowable<T>> mapper) {
        // flatMap merges the inner Flowables, so if mapper returns asynchronous streams, their
        // items can interleave with later pass-through items.
        return upstream -> upstream.flatMap(item -> {
            if (condition.apply(item)) {
                return mapper.apply(item);
            } else {
                return Flowable.just(item);
            }
        });
    }

    public static <T> FlowableTransformer<T, T> mapIf(Function<T, Boolean> condition, Function<T, T> mapper) {
        return upstream -> upstream.map(item -> {
            if (condition.apply(item)) {
                return mapper.apply(item);
            } else {
                return item;
            }
        });
    }

    /**
     * For each State, present data is fed to mapper, and every emitted R is written back into that
     * state through mapDataIfPresent. If the data is absent, or the mapper's Flowable completes
     * empty, defaultIfEmpty emits the state with its data set to Optional.empty().
     */
    public static <T, R> FlowableTransformer<State<T>, State<R>> flatMapStateData(Function<T, Flowable<R>> mapper) {
        return upstream -> upstream
                .flatMap(state ->
                        Single.just(state)
                                .filter(tState -> tState.data().isPresent())
                                .map(tState -> tState.data().get())
                                .flatMapPublisher(mapper::apply)
                                .map(r -> state.<R>mapDataIfPresent(new PassValueFunction<R>(r)))
                                .defaultIfEmpty(state.mapData(ignored -> Optional.empty())));
    }


    /**
     * Body of PassValueFunction: the item is dropped and the passed value stands in its place.
     */
    static <T> T handlePassedValue(T value, Object item) {
        return value;
    }

    public static <T> FlowableTransformer<T, Pair<T, T>> lastTwoItems() {
        return lastTwoItems(null);
    }

    public static <T> FlowableTransformer<T, Pair<T, T>> lastTwoItems(T initialValue) {
        // scan emits its seed first, and skip(1) drops it. The seed's second slot becomes the
        // first value of the first pair, so items A, B, C with initial X give (X, A), (A, B), (B,
        // C).
        return upstream -> upstream.scan(new Pair<T, T>(null, initialValue), (currentPair, newItem) -> new Pair<>(currentPair.second, newItem))
                .skip(1);
    }

}
