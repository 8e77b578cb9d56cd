/*
 * Dagger factory for BusTypeRepository. get takes a BusTypeRepositoryImpl from the provider,
 * passes it to the module's provideBusTypeRepository and returns what the module gives back. A
 * null result is rejected with an exception carrying the message below, because the provides
 * method is not marked nullable.
 */
package de.belsanex.busguide.radar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusTypeDomain_ProvideBusTypeRepositoryFactory
    implements Factory<BusTypeRepository> {
  private final BusTypeDomain module;

  private final Provider<BusTypeRepositoryImpl> repositoryProvider;

  public BusTypeDomain_ProvideBusTypeRepositoryFactory(BusTypeDomain module,
      Provider<BusTypeRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusTypeRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static BusTypeRepository provideInstance(BusTypeDomain module,
      Provider<BusTypeRepositoryImpl> repositoryProvider) {
    return proxyProvideBusTypeRepository(module, repositoryProvider.get());
  }

  public static BusTypeDomain_ProvideBusTypeRepositoryFactory create(BusTypeDomain module,
      Provider<BusTypeRepositoryImpl> repositoryProvider) {
    return new BusTypeDomain_ProvideBusTypeRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Usable without providers when the module and the implementation are already at hand; the same
   * null check applies.
   */
  public static BusTypeRepository proxyProvideBusTypeRepository(BusTypeDomain instance,
      BusTypeRepositoryImpl repository) {
    return Preconditions.checkNotNull(instance.provideBusTypeRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
