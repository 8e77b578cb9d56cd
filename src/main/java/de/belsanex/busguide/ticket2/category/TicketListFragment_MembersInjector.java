/*
 * Fills a TicketListFragment's ticketRepository and errorHandler; the constructor and create()
 * both only store the two providers.
 */
package de.belsanex.busguide.ticket2.category;

import app.error.ErrorHandler;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketListFragment.
 */
public final class TicketListFragment_MembersInjector implements MembersInjector<TicketListFragment> {
  /**
   * Asked once per injectMembers call, so each injected fragment gets the provider's current
   * answer.
   */
  private final Provider<TicketRepository> ticketRepositoryProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public TicketListFragment_MembersInjector(Provider<TicketRepository> ticketRepositoryProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<TicketListFragment> create(Provider<TicketRepository> ticketRepositoryProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new TicketListFragment_MembersInjector(ticketRepositoryProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(TicketListFragment instance) {
    // Repository first, then errorHandler; both are in place before onViewCreated binds the
    // handler and subscribes to the repository.
    injectTicketRepository(instance, ticketRepositoryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Assigns the field as given, null included.
   */
  public static void injectTicketRepository(TicketListFragment instance, TicketRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }

  /**
   * The same direct assignment for errorHandler, usable without going through injectMembers.
   */
  public static void injectErrorHandler(TicketListFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
