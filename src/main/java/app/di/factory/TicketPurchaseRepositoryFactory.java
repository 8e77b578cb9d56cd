/*
 * Supplies a TicketPurchaseRepository by fetching a ShopCartPurchase from the provider and passing
 * it through RepositoryModule.provideTicketPurchaseRepository. get() forwards to the static
 * provideInstance, which resolves the provider and calls proxyProvideTicketPurchaseRepository with
 * the result.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.TicketPurchaseRepository;
import de.belsanex.lib.newticket.domain.repositories.ShopCartPurchase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketPurchaseRepositoryFactory implements Factory<TicketPurchaseRepository> {
  private final RepositoryModule module;

  private final Provider<ShopCartPurchase> provider;

  public TicketPurchaseRepositoryFactory(
      RepositoryModule module, Provider<ShopCartPurchase> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call asks the provider again, so one shared ShopCartPurchase exists only if the
   * provider's scope makes it so.
   */
  @Override
  public TicketPurchaseRepository get() {
    return provideInstance(module, provider);
  }

  public static TicketPurchaseRepository provideInstance(
      RepositoryModule module, Provider<ShopCartPurchase> provider) {
    return proxyProvideTicketPurchaseRepository(module, provider.get());
  }

  public static TicketPurchaseRepositoryFactory create(
      RepositoryModule module, Provider<ShopCartPurchase> provider) {
    return new TicketPurchaseRepositoryFactory(module, provider);
  }

  public static TicketPurchaseRepository proxyProvideTicketPurchaseRepository(
      RepositoryModule instance, ShopCartPurchase shopCartPurchaseImpl) {
    // The module's return value is dropped. The ShopCartPurchase argument itself is returned, and
    // a null one throws NullPointerException.
    instance.provideTicketPurchaseRepository(shopCartPurchaseImpl);
    return Preconditions.checkNotNull(
        shopCartPurchaseImpl,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
