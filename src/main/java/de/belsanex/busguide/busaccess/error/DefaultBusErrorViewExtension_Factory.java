/*
 * A Dagger Factory that builds DefaultBusErrorViewExtension from a provider of Android Resources.
 * Callers use create followed by get, or the static helpers.
 */
package de.belsanex.busguide.busaccess.error;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBusErrorViewExtension_Factory implements Factory<DefaultBusErrorViewExtension> {
  private final Provider<Resources> resourcesProvider;

  public DefaultBusErrorViewExtension_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DefaultBusErrorViewExtension get() {
    // Each call builds a fresh extension that holds the default no-op renderer. A renderer bound
    // on one instance is not seen by another.
    return provideInstance(resourcesProvider);
  }

  public static DefaultBusErrorViewExtension_Factory create(
      Provider<Resources> resourcesProvider) {
    return new DefaultBusErrorViewExtension_Factory(resourcesProvider);
  }

  public static DefaultBusErrorViewExtension provideInstance(
      Provider<Resources> resourcesProvider) {
    // Reads Resources from the provider once for each instance built.
    return new DefaultBusErrorViewExtension(resourcesProvider.get());
  }

  public static DefaultBusErrorViewExtension newDefaultBusErrorViewExtension(Resources resources) {
    return new DefaultBusErrorViewExtension(resources);
  }
}
