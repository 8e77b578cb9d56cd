/*
 * Dagger factory that builds TarifZoneRepository from providers for the API, both ticket stores,
 * the location repository and the scheduler transformer. get delegates to the static
 * provideInstance, and create builds the factory. Each get makes a new repository with its own
 * empty zone and relation caches, so cached lists are not shared between instances.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

import app.location.data.LocationRepository;
import app.network.service.TarifZoneApi;

import javax.inject.Provider;

import app.schedulers.SchedulerTransformer;

public final class TarifZoneRepositoryFactory implements Factory<TarifZoneRepository> {
  private final Provider<TarifZoneApi> apiProvider;
  private final Provider<TicketRepository> ticketStoreProvider;
  /**
   * Despite its name, this holds the Provider of LocationRepository; the repository's field of the
   * same name holds the resolved repository.
   */
  private final Provider<LocationRepository> locationProvider;
  private final Provider<TicketRepository2> multiTicketStoreProvider;
  private final Provider<SchedulerTransformer> schedulersProvider;

  public TarifZoneRepositoryFactory(Provider<TarifZoneApi> apiProvider,
      Provider<TicketRepository> ticketStoreProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TicketRepository2> multiTicketStoreProvider,
      Provider<SchedulerTransformer> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.ticketStoreProvider = ticketStoreProvider;
    this.locationProvider = locationProvider;
    this.multiTicketStoreProvider = multiTicketStoreProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TarifZoneRepository get() {
    return provideInstance(apiProvider, ticketStoreProvider, locationProvider, multiTicketStoreProvider, schedulersProvider);
  }

  public static TarifZoneRepositoryFactory create(Provider<TarifZoneApi> apiProvider,
      Provider<TicketRepository> ticketStoreProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TicketRepository2> multiTicketStoreProvider,
      Provider<SchedulerTransformer> schedulersProvider) {
    return new TarifZoneRepositoryFactory(apiProvider, ticketStoreProvider, locationProvider, multiTicketStoreProvider, schedulersProvider);
  }

  /**
   * Resolves the providers in the constructor's argument order: api, ticket store, location,
   * multi-ticket store, schedulers.
   */
  public static TarifZoneRepository provideInstance(Provider<TarifZoneApi> apiProvider,
      Provider<TicketRepository> ticketStoreProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TicketRepository2> multiTicketStoreProvider,
      Provider<SchedulerTransformer> schedulersProvider) {
    return new TarifZoneRepository(apiProvider.get(), ticketStoreProvider.get(), locationProvider.get(), multiTicketStoreProvider.get(), schedulersProvider.get());
  }
}
