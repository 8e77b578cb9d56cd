/*
 * Dagger factory for DepartureWidgetPresenter. Each get() pulls a Context and then a
 * DepartureWidgetRepository from their providers and constructs a new presenter. Nothing is cached
 * here, so any sharing depends on the providers' own scoping. create wraps the two providers, and
 * newDepartureWidgetPresenter builds a presenter from values already at hand.
 */
package de.belsanex.busguide.widget.departure;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartureWidgetPresenter_Factory
    implements Factory<DepartureWidgetPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DepartureWidgetRepository> repositoryProvider;

  public DepartureWidgetPresenter_Factory(Provider<Context> contextProvider,
      Provider<DepartureWidgetRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DepartureWidgetPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<DepartureWidgetRepository> repositoryProvider) {
    return new DepartureWidgetPresenter_Factory(contextProvider, repositoryProvider);
  }

  public static DepartureWidgetPresenter newDepartureWidgetPresenter(
      Context context, DepartureWidgetRepository repository) {
    return new DepartureWidgetPresenter(context, repository);
  }

  public static DepartureWidgetPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<DepartureWidgetRepository> repositoryProvider) {
    // Both providers are consulted anew on every call, so repeated get() calls may receive
    // different Context or repository objects.
    return new DepartureWidgetPresenter(contextProvider.get(), repositoryProvider.get());
  }

  @Override
  public DepartureWidgetPresenter get() {
    return provideInstance(contextProvider, repositoryProvider);
  }
}
