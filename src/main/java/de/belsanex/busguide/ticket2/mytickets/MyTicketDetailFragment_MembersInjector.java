/*
 * Dagger member injector for MyTicketDetailFragment. create wraps a presenter provider and an
 * error-handler provider. injectMembers reads each provider once and writes the result straight
 * into the fragment's package-visible fields. The static methods allow the same writes with values
 * supplied by the caller.
 */
package de.belsanex.busguide.ticket2.mytickets;

import app.error.ErrorHandler;
import app.presenter.MyTicketDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in MyTicketDetailFragment.
 */
public final class MyTicketDetailFragment_MembersInjector implements MembersInjector<MyTicketDetailFragment> {
  private final Provider<MyTicketDetailPresenter> presenterProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public MyTicketDetailFragment_MembersInjector(Provider<MyTicketDetailPresenter> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MyTicketDetailFragment> create(Provider<MyTicketDetailPresenter> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new MyTicketDetailFragment_MembersInjector(presenterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(MyTicketDetailFragment instance) {
    // Both reads happen on every call, so whether the fragment gets a new or a shared object
    // depends on how the providers are bound.
    injectPresenter(instance, presenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Stores the value as given, with no null check.
   */
  public static void injectPresenter(MyTicketDetailFragment instance, MyTicketDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorHandler(MyTicketDetailFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
