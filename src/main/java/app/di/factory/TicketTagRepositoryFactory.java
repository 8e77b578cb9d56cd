/*
 * Makes a TicketSelectionStore available wherever TicketOptionsState is injected. The provider's
 * instance goes through RepositoryModule.provideTicketTagRepository and is then returned
 * unchanged.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.TicketSelectionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketTagRepositoryFactory implements Factory<TicketOptionsState> {
  private final RepositoryModule module;

  private final Provider<TicketSelectionStore> provider;

  public TicketTagRepositoryFactory(RepositoryModule module,
      Provider<TicketSelectionStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TicketOptionsState get() {
    return provideInstance(module, provider);
  }

  public static TicketOptionsState provideInstance(RepositoryModule module,
      Provider<TicketSelectionStore> provider) {
    // Every call asks the provider again, so one instance is reused only if that provider is
    // scoped.
    return proxyProvideTicketTagRepository(module, provider.get());
  }

  public static TicketTagRepositoryFactory create(RepositoryModule module,
      Provider<TicketSelectionStore> provider) {
    return new TicketTagRepositoryFactory(module, provider);
  }

  public static TicketOptionsState proxyProvideTicketTagRepository(RepositoryModule instance,
      TicketSelectionStore ticketTagRepositoryImpl) {
    // The module's return value is dropped; the returned object is the argument itself, after
    // checkNotNull rejects a null one.
    instance.provideTicketTagRepository(ticketTagRepositoryImpl);
    return Preconditions.checkNotNull(ticketTagRepositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
