/*
 * Dagger members injector that fills the fragment's presenter and shopCart fields from their
 * providers by direct assignment.
 */
package de.belsanex.busguide.ticket2.tag;

import app.presenter.TicketDetailPresenter;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketTagListFragment.
 */
public final class TicketTagListFragment_MembersInjector implements MembersInjector<TicketTagListFragment> {
  private final Provider<TicketDetailPresenter> presenterProvider;
  private final Provider<ShopCart> shopCartProvider;

  public TicketTagListFragment_MembersInjector(Provider<TicketDetailPresenter> presenterProvider, Provider<ShopCart> shopCartProvider) {
    this.presenterProvider = presenterProvider;
    this.shopCartProvider = shopCartProvider;
  }

  public static MembersInjector<TicketTagListFragment> create(Provider<TicketDetailPresenter> presenterProvider, Provider<ShopCart> shopCartProvider) {
    return new TicketTagListFragment_MembersInjector(presenterProvider, shopCartProvider);
  }

  /**
   * Calls get() on each provider at every injection, presenter first, then shop cart.
   */
  @Override
  public void injectMembers(TicketTagListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectShopCart(instance, shopCartProvider.get());
  }

  public static void injectPresenter(TicketTagListFragment instance, TicketDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShopCart(TicketTagListFragment instance, ShopCart shopCart) {
    instance.shopCart = shopCart;
  }
}
