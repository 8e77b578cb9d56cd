/*
 * Dagger member injector for MyMultiTicketDetailFragment. create wraps the two providers.
 * injectMembers asks each provider for a value and writes it into the fragment, the presenter
 * first and then the error handler. The static inject methods can also be called on their own with
 * a ready-made value, which skips the providers.
 */
package de.belsanex.busguide.ticket2.mytickets;

import app.error.ErrorHandler;
import app.presenter.TicketDetailPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in MyMultiTicketDetailFragment.
 */
public final class MyMultiTicketDetailFragment_MembersInjector implements MembersInjector<MyMultiTicketDetailFragment> {
  private final Provider<TicketDetailPresenter2> presenterProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public MyMultiTicketDetailFragment_MembersInjector(Provider<TicketDetailPresenter2> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MyMultiTicketDetailFragment> create(Provider<TicketDetailPresenter2> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new MyMultiTicketDetailFragment_MembersInjector(presenterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(MyMultiTicketDetailFragment instance) {
    // get() runs on every injectMembers call, so whether the fragment receives a fresh object or a
    // shared one depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes the package-visible field directly and assigns whatever it is given, null included,
   * with no check.
   */
  public static void injectPresenter(MyMultiTicketDetailFragment instance, TicketDetailPresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorHandler(MyMultiTicketDetailFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
