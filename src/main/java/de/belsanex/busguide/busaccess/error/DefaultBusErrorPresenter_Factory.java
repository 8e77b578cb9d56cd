/*
 * A Dagger Factory that builds DefaultBusErrorPresenter from a provider of
 * DefaultBusErrorViewExtension. Callers obtain it through create and then call get, or use the
 * static helpers to build a presenter without a factory instance.
 */
package de.belsanex.busguide.busaccess.error;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBusErrorPresenter_Factory implements Factory<DefaultBusErrorPresenter> {
  private final Provider<DefaultBusErrorViewExtension> errorViewExtensionProvider;

  public DefaultBusErrorPresenter_Factory(
      Provider<DefaultBusErrorViewExtension> errorViewExtensionProvider) {
    this.errorViewExtensionProvider = errorViewExtensionProvider;
  }

  @Override
  public DefaultBusErrorPresenter get() {
    // Builds a new presenter on every call. Whether these presenters share one extension depends
    // on what the provider returns.
    return provideInstance(errorViewExtensionProvider);
  }

  public static DefaultBusErrorPresenter_Factory create(
      Provider<DefaultBusErrorViewExtension> errorViewExtensionProvider) {
    return new DefaultBusErrorPresenter_Factory(errorViewExtensionProvider);
  }

  public static DefaultBusErrorPresenter provideInstance(
      Provider<DefaultBusErrorViewExtension> errorViewExtensionProvider) {
    return new DefaultBusErrorPresenter(errorViewExtensionProvider.get());
  }

  public static DefaultBusErrorPresenter newDefaultBusErrorPresenter(
      DefaultBusErrorViewExtension errorViewExtension) {
    // Skips the provider and wraps the given extension directly.
    return new DefaultBusErrorPresenter(errorViewExtension);
  }
}
