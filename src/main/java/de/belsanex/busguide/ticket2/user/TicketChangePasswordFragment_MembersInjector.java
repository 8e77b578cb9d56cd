/*
 * Fills the two fields of a TicketChangePasswordFragment, its password presenter and its error
 * handler, from Dagger providers. injectMembers calls get once on each provider and assigns the
 * result through the matching static method.
 */
package de.belsanex.busguide.ticket2.user;

import app.error.ErrorHandler;
import app.presenter.PasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketChangePasswordFragment.
 */
public final class TicketChangePasswordFragment_MembersInjector implements MembersInjector<TicketChangePasswordFragment> {
  private final Provider<PasswordPresenter> changePasswordPresenterProvider;
  private final Provider<ErrorHandler> defaultErrorPresenterProvider;

  public TicketChangePasswordFragment_MembersInjector(Provider<PasswordPresenter> changePasswordPresenterProvider, Provider<ErrorHandler> defaultErrorPresenterProvider) {
    this.changePasswordPresenterProvider = changePasswordPresenterProvider;
    this.defaultErrorPresenterProvider = defaultErrorPresenterProvider;
  }

  public static MembersInjector<TicketChangePasswordFragment> create(Provider<PasswordPresenter> changePasswordPresenterProvider, Provider<ErrorHandler> defaultErrorPresenterProvider) {
    return new TicketChangePasswordFragment_MembersInjector(changePasswordPresenterProvider, defaultErrorPresenterProvider);
  }

  @Override
  public void injectMembers(TicketChangePasswordFragment instance) {
    // The presenter is set before the error handler; if the first get throws, neither field is
    // written.
    injectChangePasswordPresenter(instance, changePasswordPresenterProvider.get());
    injectDefaultErrorPresenter(instance, defaultErrorPresenterProvider.get());
  }

  /**
   * Assigns the package-private field directly; it can also be called alone to set just this
   * field, with no null check.
   */
  public static void injectChangePasswordPresenter(TicketChangePasswordFragment instance, PasswordPresenter changePasswordPresenter) {
    instance.changePasswordPresenter = changePasswordPresenter;
  }

  public static void injectDefaultErrorPresenter(TicketChangePasswordFragment instance, ErrorHandler defaultErrorPresenter) {
    instance.defaultErrorPresenter = defaultErrorPresenter;
  }
}
