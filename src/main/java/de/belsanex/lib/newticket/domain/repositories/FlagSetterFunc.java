/*
 * Stateless Rx function, shared through INSTANCE, that casts its input to Boolean. A non-Boolean
 * input throws ClassCastException.
 */
package de.belsanex.lib.newticket.domain.repositories;

import rx.functions.Func1;

@SuppressWarnings("all")
public final class FlagSetterFunc implements Func1 {
  public static final FlagSetterFunc INSTANCE = new FlagSetterFunc();

  private FlagSetterFunc() {}

  @Override
  @SuppressWarnings("unchecked")
  public final Object call(Object flag) {
    return (Boolean) flag;
  }
}
