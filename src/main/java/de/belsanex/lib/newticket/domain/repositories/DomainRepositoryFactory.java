/*
 * Dagger-style factory that builds a TicketRepositoryImpl2 from six providers: the customer ticket
 * API, a BriteDatabase, app preferences, the auth repository, the scheduler transformer and a
 * TicketRepository.
 */
package de.belsanex.lib.newticket.domain.repositories;

import app.schedulers.SchedulerTransformer;

import app.network.service.CustomerTicketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DomainRepositoryFactory implements Factory<TicketRepositoryImpl2> {
  /**
   * The providers are kept unresolved, and each one is asked for a value only inside
   * provideInstance.
   */
  private final Provider<CustomerTicketApi> service;

  private final Provider<com.squareup.sqlbrite3.BriteDatabase> client;

  private final Provider<AppPreferences> preferences;

  private final Provider<AuthRepository> credentials;

  private final Provider<SchedulerTransformer> schedulers;

  private final Provider<TicketRepository> cache;

  public DomainRepositoryFactory(
      Provider<CustomerTicketApi> service,
      Provider<com.squareup.sqlbrite3.BriteDatabase> client,
      Provider<AppPreferences> preferences,
      Provider<AuthRepository> credentials,
      Provider<SchedulerTransformer> schedulers,
      Provider<TicketRepository> cache) {
    this.service = service;
    this.client = client;
    this.preferences = preferences;
    this.credentials = credentials;
    this.schedulers = schedulers;
    this.cache = cache;
  }

  /**
   * create is a static alias for the constructor and resolves nothing.
   */
  public static DomainRepositoryFactory create(
      Provider<CustomerTicketApi> service,
      Provider<com.squareup.sqlbrite3.BriteDatabase> client,
      Provider<AppPreferences> preferences,
      Provider<AuthRepository> credentials,
      Provider<SchedulerTransformer> schedulers,
      Provider<TicketRepository> cache) {
    return new DomainRepositoryFactory(service, client, preferences, credentials, schedulers, cache);
  }

  @Override
  public TicketRepositoryImpl2 get() {
    return provideInstance(service, client, preferences, credentials, schedulers, cache);
  }

  /**
   * Each call asks all six providers for a value and constructs a new TicketRepositoryImpl2.
   * Repeated get calls share objects only where the providers themselves hand out shared ones. The
   * argument order here has to match the TicketRepositoryImpl2 constructor.
   */
  public static TicketRepositoryImpl2 provideInstance(Provider<CustomerTicketApi> service,
      Provider<com.squareup.sqlbrite3.BriteDatabase> client, Provider<AppPreferences> preferences,
      Provider<AuthRepository> credentials, Provider<SchedulerTransformer> schedulers,
      Provider<TicketRepository> cache) {
    return new TicketRepositoryImpl2(service.get(), client.get(), preferences.get(), credentials.get(), schedulers.get(), cache.get());
  }
}
