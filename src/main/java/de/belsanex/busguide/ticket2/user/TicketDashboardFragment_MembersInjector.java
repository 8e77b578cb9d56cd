/*
 * Gives a TicketDashboardFragment its two presenters from Dagger providers: an AccountPresenter2
 * goes into presenter and an AccountPresenter into accountPresenter, either through injectMembers
 * or through the two static methods.
 */
package de.belsanex.busguide.ticket2.user;

import app.presenter.AccountPresenter;
import app.presenter.AccountPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketDashboardFragment.
 */
public final class TicketDashboardFragment_MembersInjector implements MembersInjector<TicketDashboardFragment> {
  private final Provider<AccountPresenter2> presenterProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;

  public TicketDashboardFragment_MembersInjector(Provider<AccountPresenter2> presenterProvider, Provider<AccountPresenter> accountPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<TicketDashboardFragment> create(Provider<AccountPresenter2> presenterProvider, Provider<AccountPresenter> accountPresenterProvider) {
    return new TicketDashboardFragment_MembersInjector(presenterProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(TicketDashboardFragment instance) {
    // get runs once on each provider per injection, in the order of the field declarations; a
    // throwing first provider leaves both fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectAccountPresenter(instance, accountPresenterProvider.get());
  }

  /**
   * A plain assignment to the package-private field, with no null check.
   */
  public static void injectPresenter(TicketDashboardFragment instance, AccountPresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountPresenter(TicketDashboardFragment instance, AccountPresenter accountPresenter) {
    instance.accountPresenter = accountPresenter;
  }
}
