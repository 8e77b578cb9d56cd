/*
 * Creates ErrorViewExtension objects: get asks the held Provider for a View on every call and
 * builds a new instance around it, while the static methods build one from a given provider or
 * view, or wrap a provider in a new factory.
 */
package de.belsanex.busguide.map;

import android.view.View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorViewExtension_Factory implements Factory<ErrorViewExtension> {
  private final Provider<View> parentProvider;

  public ErrorViewExtension_Factory(final Provider<View> parentProvider) {
    this.parentProvider = parentProvider;
  }

  @Override
  public ErrorViewExtension get() {
    return provideInstance(parentProvider);
  }

  public static ErrorViewExtension provideInstance(final Provider<View> parentProvider) {
    return new ErrorViewExtension(parentProvider.get());
  }

  public static ErrorViewExtension_Factory create(final Provider<View> parentProvider) {
    return new ErrorViewExtension_Factory(parentProvider);
  }

  public static ErrorViewExtension newErrorViewExtension(final View parent) {
    return new ErrorViewExtension(parent);
  }
}
