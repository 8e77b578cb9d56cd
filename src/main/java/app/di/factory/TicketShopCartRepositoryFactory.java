/*
 * Exposes a ShopCart2 as ShopCart. Each get() fetches a ShopCart2 from the provider, passes it to
 * RepositoryModule.provideTicketShopCartRepository, and returns the fetched object itself.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.ShopCart;
import de.belsanex.lib.newticket.domain.repositories.ShopCart2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketShopCartRepositoryFactory implements Factory<ShopCart> {
  private final RepositoryModule module;

  private final Provider<ShopCart2> provider;

  public TicketShopCartRepositoryFactory(RepositoryModule module,
      Provider<ShopCart2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShopCart get() {
    return provideInstance(module, provider);
  }

  public static ShopCart provideInstance(RepositoryModule module,
      Provider<ShopCart2> provider) {
    // Whether the cart is shared between callers is decided by the ShopCart2 provider, since this
    // factory creates nothing of its own.
    return proxyProvideTicketShopCartRepository(module, provider.get());
  }

  public static TicketShopCartRepositoryFactory create(RepositoryModule module,
      Provider<ShopCart2> provider) {
    return new TicketShopCartRepositoryFactory(module, provider);
  }

  public static ShopCart proxyProvideTicketShopCartRepository(RepositoryModule instance,
      ShopCart2 ticketShopCartRepositoryImpl) {
    instance.provideTicketShopCartRepository(ticketShopCartRepositoryImpl);
    // The module's result is discarded; a null from the provider fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(ticketShopCartRepositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
