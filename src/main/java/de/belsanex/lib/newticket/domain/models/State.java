/*
 * Immutable snapshot of an operation's progress: a type (loading, idle or error), optional data
 * and an optional error. Static factories build states, and the to* methods move to another type
 * while carrying over the current data. process and map branch on the type and call the matching
 * callback, and mapData, mapDataIfPresent and transform change the data or the whole state while
 * keeping the type.
 */
package de.belsanex.lib.newticket.domain.models;

import com.google.auto.value.AutoValue;

import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.functions.Func2;

import solid.optional.Optional;

@AutoValue
public abstract class State<T> {

  public enum Type {
    LOADING, IDLE, ERROR
  }

  public abstract Type type();

  public abstract Optional<T> data();

  public abstract Optional<Throwable> error();

  public static <T> State<T> loading() {
    return new AutoValue_State<>(Type.LOADING, Optional.empty(), Optional.empty());
  }

  public static <T> State<T> loading(T data) {
    return new AutoValue_State<>(Type.LOADING, Optional.of(data), Optional.empty());
  }

  public static <T> State<T> idle() {
    return new AutoValue_State<>(Type.IDLE, Optional.empty(), Optional.empty());
  }

  public static <T> State<T> idle(T data) {
    return new AutoValue_State<>(Type.IDLE, Optional.of(data), Optional.empty());
  }

  public static <T> State<T> error(Throwable throwable) {
    return new AutoValue_State<>(Type.ERROR, Optional.empty(), Optional.of(throwable));
  }

  public static <T> State<T> error(Throwable throwable, T data) {
    return new AutoValue_State<>(Type.ERROR, Optional.of(data), Optional.of(throwable));
  }

  /**
   * Keeps the current data and drops any error, because loading() always builds an empty error.
   */
  public State<T> toLoading() {
    return loading(data().orNull());
  }

  public State<T> toIdle() {
    return idle(data().orNull());
  }

  /**
   * Keeps the current data and replaces any earlier error with e.
   */
  public State<T> toError(Throwable e) {
    return error(e, data().orNull());
  }

  public void process(
      Action1<Optional<T>> onLoading,
      Action1<Optional<T>> onIdle,
      Action2<Throwable, Optional<T>> onError) {
    switch (type()) {
      case LOADING:
        onLoading.call(data());
        break;

      case IDLE:
        onIdle.call(data());
        break;

      case ERROR:
        // Every ERROR state built in this class carries a throwable, so get() finds a value here.
        onError.call(error().get(), data());
        break;

      // Reached only if Type gains a constant that this switch does not handle.
      default:
        throw new IllegalStateException("Unhandled type!");
    }
  }

  public <R> R map(
      Func1<Optional<T>, R> onLoading,
      Func1<Optional<T>, R> onIdle,
      Func2<Throwable, Optional<T>, R> onError) {
    switch (type()) {
      case LOADING:
        return onLoading.call(data());

      case IDLE:
        return onIdle.call(data());

      case ERROR:
        return onError.call(error().get(), data());

      default:
        throw new IllegalStateException("Unhandled type!");
    }
  }

  /**
   * Keeps the type and the error and replaces the data, so an ERROR state stays an error, now
   * carrying the new data.
   */
  public <R> State<R> to(R data) {
    return new AutoValue_State<>(type(), Optional.of(data), error());
  }

  public <R> State<R> mapData(Func1<Optional<T>, Optional<R>> f) {
    // f receives the whole Optional so it can react to absent data; its result is unwrapped with
    // orNull and wrapped again by to().
    return to(f.call(data()).orNull());
  }

  public <R> State<R> mapDataIfPresent(Func1<T, R> f) {
    // f runs only on present data, e.g. idle(3).mapDataIfPresent(x -> x * 2) yields an IDLE state
    // with data 6; absent data passes an empty Optional on to mapData.
    return mapData(data -> {
      if (data.isPresent()) {
        return Optional.of(f.call(data.get()));
      } else {
        return Optional.<R>empty();
      }
    });
  }

  // Applies f only when this state has the given type.
  public State<T> transform(Type type, Func1<State<T>, State<T>> f) {
    // For example, transform(Type.ERROR, State::toIdle) clears the error of an error state and
    // returns any other state unchanged.
    if (type == type()) {
      return f.call(this);
    }
    return this;
  }

  public boolean isLoading() {
    return type() == Type.LOADING;
  }

  public boolean isIdle() {
    return type() == Type.IDLE;
  }

  public boolean isError() {
    return type() == Type.ERROR;
  }
}
