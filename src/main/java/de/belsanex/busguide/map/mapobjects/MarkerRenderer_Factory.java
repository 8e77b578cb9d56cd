/*
 * Supplies MarkerRenderer objects for dependency injection: get() pulls a Context from the held
 * provider and builds a new renderer on every call, create() wraps a provider in a factory, and
 * newMarkerRenderer() builds one straight from a given Context.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkerRenderer_Factory implements Factory<MarkerRenderer> {
  private final Provider<Context> contextProvider;

  public MarkerRenderer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MarkerRenderer get() {
    return provideInstance(contextProvider);
  }

  public static MarkerRenderer provideInstance(Provider<Context> contextProvider) {
    return new MarkerRenderer(contextProvider.get());
  }

  public static MarkerRenderer_Factory create(Provider<Context> contextProvider) {
    return new MarkerRenderer_Factory(contextProvider);
  }

  public static MarkerRenderer newMarkerRenderer(Context context) {
    return new MarkerRenderer(context);
  }
}
