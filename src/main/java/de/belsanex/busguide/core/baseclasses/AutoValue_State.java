/*
 * Immutable value holder behind State: a type plus optional data and an optional error, none of
 * the three allowed to be null.
 */
package de.belsanex.busguide.core.baseclasses;

import solid.optional.Optional;

final class AutoValue_State<T> extends State<T> {

  private final State.Type type;

  private final Optional<T> data;

  private final Optional<Throwable> error;

  AutoValue_State(
      State.Type type,
      Optional<T> data,
      Optional<Throwable> error) {
    // Each component is checked in turn; a null one throws NullPointerException naming it, so
    // absence has to be an empty Optional.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    if (error == null) {
      throw new NullPointerException("Null error");
    }
    this.error = error;
  }

  @Override
  public State.Type type() {
    return type;
  }

  @Override
  public Optional<T> data() {
    return data;
  }

  @Override
  public Optional<Throwable> error() {
    return error;
  }

  @Override
  public String toString() {
    return "State{"
         + "type=" + type + ", "
         + "data=" + data + ", "
         + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so it equals any State with equal type, data and error, not
    // only this class.
    if (o instanceof State) {
      State<?> that = (State<?>) o;
      return (this.type.equals(that.type()))
           && (this.data.equals(that.data()))
           && (this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for type, data and error in turn, multiplies by 1000003 and then XORs in
    // that component's hash, so equal states hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= error.hashCode();
    return h$;
  }

}
