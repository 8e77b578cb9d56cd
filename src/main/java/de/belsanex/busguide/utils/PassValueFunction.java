package de.belsanex.busguide.utils;

import io.reactivex.functions.Function;

/**
 * Hands the incoming item and the given value to RxFlowableUtils, then passes the given value on
 * to the next step in place of the item.
 *
 * @param <T> type of the passed value
 */
public final class PassValueFunction<T> implements Function<Object, T> {

    private final T value;

    public PassValueFunction(T value) {
        this.value = value;
    }

    @Override
    public final T apply(Object o) throws Exception {
        T value = this.value;
        RxFlowableUtils.handlePassedValue(value, o);
        // The incoming item is dropped from the stream and reaches only
        // RxFlowableUtils.handlePassedValue.
        return value;
    }
}
