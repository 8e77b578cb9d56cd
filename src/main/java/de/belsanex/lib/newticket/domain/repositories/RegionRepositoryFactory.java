/*
 * A Dagger Factory for RegionRepository2. It keeps one Provider per constructor argument. On each
 * get(), it pulls a value from every provider and constructs a new repository, so this class holds
 * no instance between calls. create is the static way to obtain the factory, and provideInstance
 * does the actual construction. provideInstance is static, so it can be called without a factory.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

import app.schedulers.SchedulerTransformer;
import app.network.service.RegionApi;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RegionRepositoryFactory implements Factory<RegionRepository2> {
  /**
   * Providers are stored unresolved; none is asked for a value until get() or provideInstance
   * runs.
   */
  private final Provider<RegionApi> regionServiceProvider;

  private final Provider<TicketRepository> ticketSourceProvider;

  private final Provider<TicketOptionsState> optionsStateProvider;

  private final Provider<SchedulerTransformer> schedulersProvider;

  public RegionRepositoryFactory(Provider<RegionApi> regionServiceProvider, Provider<TicketRepository> ticketSourceProvider, Provider<TicketOptionsState> optionsStateProvider, Provider<SchedulerTransformer> schedulersProvider) {
    this.regionServiceProvider = regionServiceProvider;
    this.ticketSourceProvider = ticketSourceProvider;
    this.optionsStateProvider = optionsStateProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RegionRepository2 get() {
    // Every call yields a distinct RegionRepository2, so two calls never share its regions field
    // or cache.
    return provideInstance(regionServiceProvider, ticketSourceProvider, optionsStateProvider, schedulersProvider);
  }

  public static RegionRepositoryFactory create(Provider<RegionApi> regionServiceProvider, Provider<TicketRepository> ticketSourceProvider, Provider<TicketOptionsState> optionsStateProvider, Provider<SchedulerTransformer> schedulersProvider) {
    return new RegionRepositoryFactory(regionServiceProvider, ticketSourceProvider, optionsStateProvider, schedulersProvider);
  }

  public static RegionRepository2 provideInstance(Provider<RegionApi> regionServiceProvider, Provider<TicketRepository> ticketSourceProvider, Provider<TicketOptionsState> optionsStateProvider, Provider<SchedulerTransformer> schedulersProvider) {
    // Providers are read in constructor order: region API, ticket repository, options state, then
    // schedulers.
    return new RegionRepository2(regionServiceProvider.get(), ticketSourceProvider.get(), optionsStateProvider.get(), schedulersProvider.get());
  }
}
