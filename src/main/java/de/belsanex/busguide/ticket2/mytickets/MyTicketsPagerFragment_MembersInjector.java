/*
 * Dagger member injector for MyTicketsPagerFragment, which needs two presenters of the same type
 * plus one error handler. Each presenter field has its own provider and is read separately.
 * Whether the two pages therefore get distinct presenter objects depends on how those providers
 * are bound. injectMembers fills the fields in a fixed order: valid, then expired, then the error
 * handler.
 */
package de.belsanex.busguide.ticket2.mytickets;

import app.error.ErrorHandler;
import app.presenter.MyTicketsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in MyTicketsPagerFragment.
 */
public final class MyTicketsPagerFragment_MembersInjector implements MembersInjector<MyTicketsPagerFragment> {
  private final Provider<MyTicketsPresenter> validPresenterProvider;
  private final Provider<MyTicketsPresenter> expiredPresenterProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public MyTicketsPagerFragment_MembersInjector(Provider<MyTicketsPresenter> validPresenterProvider, Provider<MyTicketsPresenter> expiredPresenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.validPresenterProvider = validPresenterProvider;
    this.expiredPresenterProvider = expiredPresenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MyTicketsPagerFragment> create(Provider<MyTicketsPresenter> validPresenterProvider, Provider<MyTicketsPresenter> expiredPresenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new MyTicketsPagerFragment_MembersInjector(validPresenterProvider, expiredPresenterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(MyTicketsPagerFragment instance) {
    // The valid and expired providers are read once each, in this order, on every call.
    injectValidPresenter(instance, validPresenterProvider.get());
    injectExpiredPresenter(instance, expiredPresenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes the field the fragment uses for the first page, its reload action and its parent-view
   * callbacks.
   */
  public static void injectValidPresenter(MyTicketsPagerFragment instance, MyTicketsPresenter validPresenter) {
    instance.validPresenter = validPresenter;
  }

  /**
   * Writes the field the fragment uses for the expired page only.
   */
  public static void injectExpiredPresenter(MyTicketsPagerFragment instance, MyTicketsPresenter expiredPresenter) {
    instance.expiredPresenter = expiredPresenter;
  }

  public static void injectErrorHandler(MyTicketsPagerFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
