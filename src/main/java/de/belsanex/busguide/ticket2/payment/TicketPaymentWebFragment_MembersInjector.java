/*
 * Dagger member injector for TicketPaymentWebFragment. create wraps the purchase-presenter
 * provider and the error-handler provider. injectMembers reads each provider once and writes the
 * value straight into the fragment's package-visible fields, the presenter first. The static
 * methods perform the same writes with values the caller supplies.
 */
package de.belsanex.busguide.ticket2.payment;

import app.error.ErrorHandler;
import app.presenter.PurchasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketPaymentWebFragment.
 */
public final class TicketPaymentWebFragment_MembersInjector implements MembersInjector<TicketPaymentWebFragment> {
  private final Provider<PurchasePresenter> purchasePresenterProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public TicketPaymentWebFragment_MembersInjector(Provider<PurchasePresenter> purchasePresenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.purchasePresenterProvider = purchasePresenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<TicketPaymentWebFragment> create(Provider<PurchasePresenter> purchasePresenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new TicketPaymentWebFragment_MembersInjector(purchasePresenterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(TicketPaymentWebFragment instance) {
    // Each provider is read anew on every injection; whether the presenter is shared depends on
    // how it is bound.
    injectPurchasePresenter(instance, purchasePresenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Stores the value as given, null included; the fragment uses this presenter for both completion
   * and cancellation.
   */
  public static void injectPurchasePresenter(TicketPaymentWebFragment instance, PurchasePresenter purchasePresenter) {
    instance.purchasePresenter = purchasePresenter;
  }

  public static void injectErrorHandler(TicketPaymentWebFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
