/*
 * Supplies a TarifZoneRepositoryContract by fetching a TarifZoneRepository from the provider and
 * passing it through RepositoryModule.provideTariffZoneRepository. The instance get() forwards to
 * the static provideInstance, which resolves the provider and calls
 * proxyProvideTariffZoneRepository with the result.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepositoryContract;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TariffZoneRepositoryFactory
    implements Factory<TarifZoneRepositoryContract> {
  private final RepositoryModule module;

  private final Provider<TarifZoneRepository> provider;

  public TariffZoneRepositoryFactory(
      RepositoryModule module, Provider<TarifZoneRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call resolves the provider afresh, so sharing of one repository comes from the
   * provider's scope.
   */
  @Override
  public TarifZoneRepositoryContract get() {
    return provideInstance(module, provider);
  }

  public static TarifZoneRepositoryContract provideInstance(
      RepositoryModule module, Provider<TarifZoneRepository> provider) {
    return proxyProvideTariffZoneRepository(module, provider.get());
  }

  public static TariffZoneRepositoryFactory create(
      RepositoryModule module, Provider<TarifZoneRepository> provider) {
    return new TariffZoneRepositoryFactory(module, provider);
  }

  public static TarifZoneRepositoryContract proxyProvideTariffZoneRepository(
      RepositoryModule instance, TarifZoneRepository tariffZoneRepositoryImpl) {
    // The module's return value is discarded. The TarifZoneRepository argument is what comes back,
    // and a null one throws NullPointerException.
    instance.provideTariffZoneRepository(tariffZoneRepositoryImpl);
    return Preconditions.checkNotNull(
        tariffZoneRepositoryImpl,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
