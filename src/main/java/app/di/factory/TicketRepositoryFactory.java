/*
 * Binds TicketRepository to TicketRepositoryImpl. get() obtains an implementation from the
 * provider, passes it to RepositoryModule.provideTicketRepository, and returns that same object
 * typed as the interface.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.TicketRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketRepositoryFactory implements Factory<TicketRepository> {
  private final RepositoryModule module;

  private final Provider<TicketRepositoryImpl> provider;

  public TicketRepositoryFactory(RepositoryModule module,
      Provider<TicketRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TicketRepository get() {
    return provideInstance(module, provider);
  }

  public static TicketRepository provideInstance(RepositoryModule module,
      Provider<TicketRepositoryImpl> provider) {
    // The provider is asked again on each call, so sharing one repository depends on that
    // provider's scope.
    return proxyProvideTicketRepository(module, provider.get());
  }

  public static TicketRepositoryFactory create(RepositoryModule module,
      Provider<TicketRepositoryImpl> provider) {
    return new TicketRepositoryFactory(module, provider);
  }

  public static TicketRepository proxyProvideTicketRepository(RepositoryModule instance,
      TicketRepositoryImpl ticketRepositoryImpl) {
    // The module method's return value is not used; the result is the ticketRepositoryImpl passed
    // in, so changing what the module returns does not change what is injected.
    instance.provideTicketRepository(ticketRepositoryImpl);
    return Preconditions.checkNotNull(ticketRepositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
