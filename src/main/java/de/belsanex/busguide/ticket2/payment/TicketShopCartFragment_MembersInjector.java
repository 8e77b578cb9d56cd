/*
 * Fills the four dependencies of TicketShopCartFragment from Providers. The constructor, or the
 * create factory, stores one provider per field. Each injectMembers call asks every provider for a
 * value, in the order cart presenter, purchase presenter, error handler, shop cart. It then
 * assigns each value through its static inject helper, and those helpers can also be called alone
 * with a ready value.
 */
package de.belsanex.busguide.ticket2.payment;

import app.error.ErrorHandler;
import app.presenter.PurchasePresenter;
import app.presenter.ShopCartPresenter;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketShopCartFragment.
 */
public final class TicketShopCartFragment_MembersInjector implements MembersInjector<TicketShopCartFragment> {
  /**
   * get() is called on these only inside injectMembers, so every injection asks the providers
   * again. Whether that yields a new instance depends on the provider.
   */
  private final Provider<ShopCartPresenter> cartPresenterProvider;
  private final Provider<PurchasePresenter> purchasePresenterProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<ShopCart> shopCartProvider;

  public TicketShopCartFragment_MembersInjector(Provider<ShopCartPresenter> cartPresenterProvider, Provider<PurchasePresenter> purchasePresenterProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ShopCart> shopCartProvider) {
    this.cartPresenterProvider = cartPresenterProvider;
    this.purchasePresenterProvider = purchasePresenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.shopCartProvider = shopCartProvider;
  }

  public static MembersInjector<TicketShopCartFragment> create(Provider<ShopCartPresenter> cartPresenterProvider, Provider<PurchasePresenter> purchasePresenterProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ShopCart> shopCartProvider) {
    return new TicketShopCartFragment_MembersInjector(cartPresenterProvider, purchasePresenterProvider, errorHandlerProvider, shopCartProvider);
  }

  @Override
  public void injectMembers(TicketShopCartFragment instance) {
    // The order of these calls is the order in which the providers are asked, which matters if one
    // provider's value depends on another.
    injectCartPresenter(instance, cartPresenterProvider.get());
    injectPurchasePresenter(instance, purchasePresenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectShopCart(instance, shopCartProvider.get());
  }

  /**
   * The static helpers assign without any check, so passing null leaves the field null and the
   * fragment fails later when it uses it.
   */
  public static void injectCartPresenter(TicketShopCartFragment instance, ShopCartPresenter cartPresenter) {
    instance.cartPresenter = cartPresenter;
  }

  public static void injectPurchasePresenter(TicketShopCartFragment instance, PurchasePresenter purchasePresenter) {
    instance.purchasePresenter = purchasePresenter;
  }

  public static void injectErrorHandler(TicketShopCartFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectShopCart(TicketShopCartFragment instance, ShopCart shopCart) {
    instance.shopCart = shopCart;
  }
}
