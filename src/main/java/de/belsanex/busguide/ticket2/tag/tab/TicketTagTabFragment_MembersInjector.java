/*
 * Dagger member injector for TicketTagTabFragment that fills its presenter and shopCart fields
 * from two providers. The fragment calls inject from onViewCreated, and both fields must be set
 * before it reads the shop cart and wires the presenter.
 */
package de.belsanex.busguide.ticket2.tag.tab;

import app.presenter.TicketDetailPresenter;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketTagTabFragment.
 */
public final class TicketTagTabFragment_MembersInjector implements MembersInjector<TicketTagTabFragment> {
  private final Provider<TicketDetailPresenter> presenterProvider;
  private final Provider<ShopCart> shopCartProvider;

  public TicketTagTabFragment_MembersInjector(Provider<TicketDetailPresenter> presenterProvider, Provider<ShopCart> shopCartProvider) {
    this.presenterProvider = presenterProvider;
    this.shopCartProvider = shopCartProvider;
  }

  public static MembersInjector<TicketTagTabFragment> create(Provider<TicketDetailPresenter> presenterProvider, Provider<ShopCart> shopCartProvider) {
    return new TicketTagTabFragment_MembersInjector(presenterProvider, shopCartProvider);
  }

  @Override
  public void injectMembers(TicketTagTabFragment instance) {
    // Presenter first, then shop cart; the two writes are independent, so their order carries no
    // meaning for the fragment.
    injectPresenter(instance, presenterProvider.get());
    injectShopCart(instance, shopCartProvider.get());
  }

  public static void injectPresenter(TicketTagTabFragment instance, TicketDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShopCart(TicketTagTabFragment instance, ShopCart shopCart) {
    instance.shopCart = shopCart;
  }
}
