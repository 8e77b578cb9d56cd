/*
 * Supplies the one dependency of TicketPaymentListFragment. Each injectMembers call takes a value
 * from the provider and assigns it through the static injectPresenter, which stores it without
 * checks.
 */
package de.belsanex.busguide.ticket2.payment.selection;

import app.presenter.PaymentMethodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketPaymentListFragment.
 */
public final class TicketPaymentListFragment_MembersInjector implements MembersInjector<TicketPaymentListFragment> {
  /**
   * The provider is asked only in injectMembers, once per injection.
   */
  private final Provider<PaymentMethodPresenter> presenterProvider;

  public TicketPaymentListFragment_MembersInjector(Provider<PaymentMethodPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketPaymentListFragment> create(Provider<PaymentMethodPresenter> presenterProvider) {
    return new TicketPaymentListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketPaymentListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TicketPaymentListFragment instance, PaymentMethodPresenter presenter) {
    instance.presenter = presenter;
  }
}
