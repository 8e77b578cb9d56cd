/*
 * Supplies a SubscriptionRepository. On each get it fetches a SubscriptionRepositoryImpl from the
 * provider, passes it through the module's provideSubscriptionRepository, and null-checks the
 * returned value. It follows the same steps as the other repository factories. Any caching or
 * scoping comes from the provider passed in, because this class keeps only the module and that
 * provider.
 */
package de.belsanex.busguide.trafficinformation.di;

import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrafficInformationModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final TrafficInformationModule module;

  private final Provider<SubscriptionRepositoryImpl> repositoryProvider;

  public TrafficInformationModule_ProvideSubscriptionRepositoryFactory(TrafficInformationModule module, Provider<SubscriptionRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Routed through the static provideInstance so that this instance path and the static path
    // share one implementation.
    return provideInstance(module, repositoryProvider);
  }

  public static TrafficInformationModule_ProvideSubscriptionRepositoryFactory create(TrafficInformationModule module, Provider<SubscriptionRepositoryImpl> repositoryProvider) {
    return new TrafficInformationModule_ProvideSubscriptionRepositoryFactory(module, repositoryProvider);
  }

  public static SubscriptionRepository provideInstance(TrafficInformationModule module, Provider<SubscriptionRepositoryImpl> repositoryProvider) {
    // The provider is queried anew on every call, so an unscoped provider yields a new repository
    // each time.
    return proxyProvideSubscriptionRepository(module, repositoryProvider.get());
  }

  public static SubscriptionRepository proxyProvideSubscriptionRepository(TrafficInformationModule instance, SubscriptionRepositoryImpl repository) {
    // Rejects a null result from the module with a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(instance.provideSubscriptionRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
