/*
 * Dagger factory that builds a new BusParser from the provided Context on every get call. It keeps
 * no instance itself, so each parser it returns has its own per-version parser cache.
 */
package app.bus.parser;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusParserFactory implements Factory<BusParser> {
  private final Provider<Context> contextProvider;

  public BusParserFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BusParserFactory create(Provider<Context> contextProvider) {
    return new BusParserFactory(contextProvider);
  }

  @Override
  public BusParser get() {
    return new BusParser(contextProvider.get());
  }
}
