/*
 * Supplies a SubscriptionLineRepository. It fetches an implementation from the stored provider and
 * lets the module's provideSubscriptionLineRepository return it under the interface type. The
 * result must not be null. The module and provider are fixed at construction, and each get call
 * repeats the lookup. The static methods let callers run the same steps with their own module or
 * implementation.
 */
package de.belsanex.busguide.trafficinformation.di;

import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionLineRepository;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionLineRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrafficInformationModule_ProvideSubscriptionLineRepositoryFactory implements Factory<SubscriptionLineRepository> {
  private final TrafficInformationModule module;

  private final Provider<SubscriptionLineRepositoryImpl> repositoryProvider;

  public TrafficInformationModule_ProvideSubscriptionLineRepositoryFactory(TrafficInformationModule module, Provider<SubscriptionLineRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionLineRepository get() {
    // Sharing of the repository is decided by the provider passed to the constructor, because this
    // factory stores no result between calls.
    return provideInstance(module, repositoryProvider);
  }

  public static TrafficInformationModule_ProvideSubscriptionLineRepositoryFactory create(TrafficInformationModule module, Provider<SubscriptionLineRepositoryImpl> repositoryProvider) {
    return new TrafficInformationModule_ProvideSubscriptionLineRepositoryFactory(module, repositoryProvider);
  }

  public static SubscriptionLineRepository provideInstance(TrafficInformationModule module, Provider<SubscriptionLineRepositoryImpl> repositoryProvider) {
    // The implementation is fetched before the module method runs, so any error from building it
    // surfaces here, before the null check.
    return proxyProvideSubscriptionLineRepository(module, repositoryProvider.get());
  }

  public static SubscriptionLineRepository proxyProvideSubscriptionLineRepository(TrafficInformationModule instance, SubscriptionLineRepositoryImpl repository) {
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive a null repository.
    return Preconditions.checkNotNull(instance.provideSubscriptionLineRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
