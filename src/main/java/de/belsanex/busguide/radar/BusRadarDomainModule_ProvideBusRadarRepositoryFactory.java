/*
 * Builds a BusRadarRepository for Dagger by taking a BusRadarRepositoryImpl from its provider and
 * passing it through BusRadarDomainModule.provideBusRadarRepository. get forwards to the static
 * provideInstance. proxyProvideBusRadarRepository makes the module call and rejects a null result.
 */
package de.belsanex.busguide.radar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusRadarDomainModule_ProvideBusRadarRepositoryFactory implements Factory<BusRadarRepository> {
  private final BusRadarDomainModule module;

  private final Provider<BusRadarRepositoryImpl> repositoryProvider;

  public BusRadarDomainModule_ProvideBusRadarRepositoryFactory(
      BusRadarDomainModule module, Provider<BusRadarRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusRadarRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static BusRadarRepository provideInstance(
      BusRadarDomainModule module, Provider<BusRadarRepositoryImpl> repositoryProvider) {
    // The provider is asked on every get, so whether each call yields a new implementation depends
    // on that provider.
    return proxyProvideBusRadarRepository(module, repositoryProvider.get());
  }

  public static BusRadarDomainModule_ProvideBusRadarRepositoryFactory create(
      BusRadarDomainModule module, Provider<BusRadarRepositoryImpl> repositoryProvider) {
    return new BusRadarDomainModule_ProvideBusRadarRepositoryFactory(module, repositoryProvider);
  }

  public static BusRadarRepository proxyProvideBusRadarRepository(
      BusRadarDomainModule instance, BusRadarRepositoryImpl repository) {
    // A null from the module method ends in a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        instance.provideBusRadarRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
