/*
 * Injects the login presenter and the error handler into a TicketLoginFragment from Dagger
 * providers. Each injectMembers call runs get once per provider and assigns the results through
 * static methods that write the package-private fields.
 */
package de.belsanex.busguide.ticket2.user;

import app.error.ErrorHandler;
import app.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketLoginFragment.
 */
public final class TicketLoginFragment_MembersInjector implements MembersInjector<TicketLoginFragment> {
  private final Provider<LoginPresenter> loginPresenterProvider;
  private final Provider<ErrorHandler> defaultErrorPresenterProvider;

  public TicketLoginFragment_MembersInjector(Provider<LoginPresenter> loginPresenterProvider, Provider<ErrorHandler> defaultErrorPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.defaultErrorPresenterProvider = defaultErrorPresenterProvider;
  }

  public static MembersInjector<TicketLoginFragment> create(Provider<LoginPresenter> loginPresenterProvider, Provider<ErrorHandler> defaultErrorPresenterProvider) {
    return new TicketLoginFragment_MembersInjector(loginPresenterProvider, defaultErrorPresenterProvider);
  }

  @Override
  public void injectMembers(TicketLoginFragment instance) {
    // The login presenter comes first, then the error handler; a throwing provider leaves the
    // later field unset.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectDefaultErrorPresenter(instance, defaultErrorPresenterProvider.get());
  }

  /**
   * No null check: whatever is passed is stored.
   */
  public static void injectLoginPresenter(TicketLoginFragment instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectDefaultErrorPresenter(TicketLoginFragment instance, ErrorHandler defaultErrorPresenter) {
    instance.defaultErrorPresenter = defaultErrorPresenter;
  }
}
