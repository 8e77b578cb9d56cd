/*
 * Supplies the DisruptionRepository each time get is called. It asks the implementation provider
 * for an instance, passes it through the module's provideDisruptionRepository, and rejects a null
 * result. The factory keeps no instance of its own, so whether callers share one repository
 * depends on the provider passed in.
 */
package de.belsanex.busguide.trafficinformation.di;

import de.belsanex.busguide.trafficinformation.infomation.domain.DisruptionRepository;
import de.belsanex.busguide.trafficinformation.infomation.domain.DisruptionRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrafficInformationModule_ProvideDisruptionRepositoryFactory implements Factory<DisruptionRepository> {
  private final TrafficInformationModule module;

  private final Provider<DisruptionRepositoryImpl> repositoryProvider;

  public TrafficInformationModule_ProvideDisruptionRepositoryFactory(TrafficInformationModule module, Provider<DisruptionRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisruptionRepository get() {
    // Delegates to the static path, so that direct callers and injected callers run the same null
    // check.
    return provideInstance(module, repositoryProvider);
  }

  public static TrafficInformationModule_ProvideDisruptionRepositoryFactory create(TrafficInformationModule module, Provider<DisruptionRepositoryImpl> repositoryProvider) {
    return new TrafficInformationModule_ProvideDisruptionRepositoryFactory(module, repositoryProvider);
  }

  public static DisruptionRepository provideInstance(TrafficInformationModule module, Provider<DisruptionRepositoryImpl> repositoryProvider) {
    // The provider is called on every request, not once at construction, so a new implementation
    // may be produced each time.
    return proxyProvideDisruptionRepository(module, repositoryProvider.get());
  }

  public static DisruptionRepository proxyProvideDisruptionRepository(TrafficInformationModule instance, DisruptionRepositoryImpl repository) {
    // A null return from the module method throws a NullPointerException carrying this message
    // instead of being handed to the caller.
    return Preconditions.checkNotNull(instance.provideDisruptionRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
