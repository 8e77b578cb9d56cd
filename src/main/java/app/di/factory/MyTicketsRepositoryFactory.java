/*
 * Supplies TicketRepository2 by taking a TicketRepositoryImpl2 from the provider and returning it
 * as the interface. get() calls provideInstance, which calls the proxy; the proxy runs the module
 * binding and null-checks the value. Each call asks the provider again, and the factory keeps only
 * its two constructor arguments.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;
import de.belsanex.lib.newticket.domain.repositories.TicketRepositoryImpl2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsRepositoryFactory implements Factory<TicketRepository2> {
  private final RepositoryModule module;

  private final Provider<TicketRepositoryImpl2> repositoryProvider;

  public MyTicketsRepositoryFactory(RepositoryModule module,
      Provider<TicketRepositoryImpl2> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MyTicketsRepositoryFactory create(RepositoryModule module,
      Provider<TicketRepositoryImpl2> repositoryProvider) {
    return new MyTicketsRepositoryFactory(module, repositoryProvider);
  }

  public static TicketRepository2 provideInstance(RepositoryModule module,
      Provider<TicketRepositoryImpl2> repositoryProvider) {
    return proxyProvideMyTicketsRepository(module, repositoryProvider.get());
  }

  public static TicketRepository2 proxyProvideMyTicketsRepository(RepositoryModule instance,
      TicketRepositoryImpl2 ticketRepository) {
    // RepositoryModule.provideMyTicketsRepository returns its argument unchanged, so returning
    // ticketRepository below gives the same object.
    instance.provideMyTicketsRepository(ticketRepository);
    // A null from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(ticketRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketRepository2 get() {
    return provideInstance(module, repositoryProvider);
  }
}
