/*
 * Holds one immutable snapshot of an asynchronous load: a phase (loading, idle or error), optional
 * data that can outlive phase changes, and an error that the factories set only for the error
 * phase. The static factories build states, and the to*, mapData and transform methods derive new
 * states while carrying the other parts over. map, process and the Mapper builder send the caller
 * to one handler per phase. merge folds two states into one, and an error on either side wins over
 * loading and idle.
 */
package de.belsanex.busguide.core.baseclasses;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import solid.optional.Optional;

/**
 * AutoValue provides the concrete subclass with value-based equals, hashCode and toString, so
 * states with equal phase, data and error compare equal.
 */
@AutoValue
public abstract class State<T> {

    public enum Type {
        LOADING,
        IDLE,
        ERROR
    }

    public abstract Type type();

    public abstract Optional<T> data();

    /**
     * Only the two error factories set this, and to() copies it over, so an ERROR state built
     * through this class always carries a throwable.
     */
    public abstract Optional<Throwable> error();

    public static <T> State<T> idle() {
        return new AutoValue_State(Type.IDLE, Optional.empty(), Optional.empty());
    }

    public static <T> State<T> idle(T data) {
        return new AutoValue_State(Type.IDLE, Optional.of(data), Optional.empty());
    }

    public static <T> State<T> loading() {
        return new AutoValue_State(Type.LOADING, Optional.empty(), Optional.empty());
    }

    public static <T> State<T> loading(T data) {
        return new AutoValue_State(Type.LOADING, Optional.of(data), Optional.empty());
    }

    public static <T> State<T> error(@NonNull Throwable error) {
        return new AutoValue_State(Type.ERROR, Optional.empty(), Optional.of(error));
    }

    public static <T> State<T> error(@NonNull Throwable error, T data) {
        return new AutoValue_State(Type.ERROR, Optional.of(data), Optional.of(error));
    }

    public boolean isIdle() {
        return type() == Type.IDLE;
    }

    public boolean isLoading() {
        return type() == Type.LOADING;
    }

    public boolean isError() {
        return type() == Type.ERROR;
    }

    public <R> R map(@NonNull Function<Optional<T>, R> loadingMapping,
            @NonNull Function<Optional<T>, R> idleMapping,
            @NonNull BiFunction<Throwable, Optional<T>, R> errorMapping) throws Exception {

        // The ERROR branch calls error().get() with no check, which relies on the invariant that
        // an ERROR state always carries a throwable.
        switch (type()) {
            case LOADING:
                return loadingMapping.apply(data());
            case IDLE:
                return idleMapping.apply(data());
            case ERROR:
                return errorMapping.apply(error().get(), data());
        }

        // With all three types handled this is reached only if Type gains a value, but the method
        // still needs a return or throw after the switch.
        throw new IllegalStateException("Unhandled type!");
    }

    public void process(@NonNull Consumer<Optional<T>> loadingConsumer,
            @NonNull Consumer<Optional<T>> idleConsumer,
            @NonNull BiConsumer<Throwable, Optional<T>> errorConsumer) throws Exception {
        switch (type()) {
            case LOADING:
                loadingConsumer.accept(data());
                break;
            case IDLE:
                idleConsumer.accept(data());
                break;
            case ERROR:
                errorConsumer.accept(error().get(), data());
                break;
            default:
                throw new IllegalStateException("Unhandled type!");
        }
    }

    /**
     * Keeps phase and error and swaps in new data of another type, so an ERROR state with Integer
     * data turned into a String stays ERROR with the same throwable.
     */
    public <R> State<R> to(R data) {
        return new AutoValue_State(type(), Optional.of(data), error());
    }

    public State<T> toLoading() {
        // The to* transitions keep the current data, or pass null when there is none, and drop any
        // error unless moving to ERROR.
        return loading(data().orNull());
    }

    public State<T> toError(@NonNull Throwable error) {
        return error(error, data().orNull());
    }

    public State<T> toIdle() {
        return idle(data().orNull());
    }

    public <R> State<R> mapData(@NonNull Function<Optional<T>, Optional<R>> mapper) throws Exception {
        // The mapper sees the whole Optional, so it can also produce or remove data; its result is
        // unwrapped and rewrapped through to().
        return to(mapper.apply(data()).orNull());
    }

    public <R> State<R> mapDataIfPresent(@NonNull Function<? super T, R> mapper) throws Exception {
        // The mapper runs only when data is present, and Exceptions.propagate rethrows a checked
        // exception from it as an unchecked one, because the inner lambda cannot throw checked
        // exceptions.
        return mapData(data -> data.map(rawData -> {
            try {
                return mapper.apply(rawData);
            } catch (Exception e) {
                throw Exceptions.propagate(e);
            }
        }));
    }

    public State<T> transform(@NonNull Type type,
            @NonNull Function<State<T>, State<T>> mapper) throws Exception {
        // Applies the mapper only when the phase matches; otherwise the same instance comes back,
        // so callers can chain one transform per phase.
        if (type == type()) {
            return mapper.apply(this);
        }
        return this;
    }

    public <R> Mapper<T, R> createMapper() {
        return Mapper.builder(this);
    }

    public static <T1, T2, R> State<R> merge(@NonNull State<T1> lhs, @NonNull State<T2> rhs,
            @NonNull BiFunction<Optional<T1>, Optional<T2>, R> mapper) throws Exception {
        // The data is merged first in every case, so the result keeps combined data even when it
        // is an error.
        final R data = mapper.apply(lhs.data(), rhs.data());
        // Phase rules, checked in order: both loading gives loading; both error gives one
        // CompositeException holding both throwables; one error gives that error; every other
        // pair, such as loading with idle, gives idle.
        if (lhs.isLoading() && rhs.isLoading()) {
            return loading(data);
        } else if (lhs.isError() && rhs.isError()) {
            return error(
                    new CompositeException(lhs.error().get(), rhs.error().get()),
                    data);
        } else if (lhs.isError() && !rhs.isError()) {
            return error(lhs.error().get(), data);
        } else if (rhs.isError() && !lhs.isError()) {
            return error(rhs.error().get(), data);
        } else {
            return idle(data);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class Mapper<T, R> {
        private final State<T> state;
        private Optional<Function<Optional<T>, R>> loadingMapping = Optional.empty();
        private Optional<Function<Optional<T>, R>> idleMapping = Optional.empty();
        private Optional<BiFunction<Throwable, Optional<T>, R>> errorMapping =
                Optional.empty();

        public Mapper(@NonNull State<T> state) {
            this.state = state;
        }

        public static <T, R> Mapper<T, R> builder(@NonNull State<T> state) {
            return new Mapper<>(state);
        }

        public Mapper<T, R> loading(@NonNull Function<Optional<T>, R> mapper) {
            loadingMapping = Optional.of(mapper);
            return this;
        }

        public Mapper<T, R> idle(@NonNull Function<Optional<T>, R> mapper) {
            idleMapping = Optional.of(mapper);
            return this;
        }

        public Mapper<T, R> error(@NonNull BiFunction<Throwable, Optional<T>, R> mapper) {
            errorMapping = Optional.of(mapper);
            return this;
        }

        /**
         * Fills only the slots still empty, so the error slot gets the mapper with the throwable
         * ignored; a later loading, idle or error call still replaces the slot it names.
         */
        public Mapper<T, R> rest(@NonNull Function<Optional<T>, R> mapper) {
            if (!loadingMapping.isPresent()) {
                loadingMapping = Optional.of(mapper);
            }
            if (!idleMapping.isPresent()) {
                idleMapping = Optional.of(mapper);
            }
            if (!errorMapping.isPresent()) {
                errorMapping = Optional.of((error, data) -> mapper.apply(data));
            }
            return this;
        }


        public R map() throws Exception {
            // Any phase left without a handler maps to null instead of failing.
            return state.map(loadingMapping.or(data -> null),
                    idleMapping.or(data -> null),
                    errorMapping.or((error, data) -> null));
        }
    }

}
