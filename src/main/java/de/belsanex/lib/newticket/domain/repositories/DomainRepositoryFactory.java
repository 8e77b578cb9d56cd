package de.belsanex.lib.newticket.domain.repositories;

import app.schedulers.SchedulerTransformer;

import app.network.service.CustomerTicketApi;

import app.di.b_2;

import j.a.a_2;

/**
 * Dependency-injection factory: every get() builds a new TicketRepositoryImpl2; no instance is
 * kept here.
 */
@SuppressWarnings("all")
public final class DomainRepositoryFactory implements b_2<TicketRepositoryImpl2> {
  private final a_2<CustomerTicketApi> service;

  private final a_2<d.l.a.a_2> client;

  private final a_2<PreferenceStore> preferences;

  private final a_2<AuthRepository> credentials;

  private final a_2<SchedulerTransformer> schedulers;

  private final a_2<TicketRepository> cache;

  public DomainRepositoryFactory(
      a_2<CustomerTicketApi> service,
      a_2<d.l.a.a_2> client,
      a_2<PreferenceStore> preferences,
      a_2<AuthRepository> credentials,
      a_2<SchedulerTransformer> schedulers,
      a_2<TicketRepository> cache) {
    this.service = service;
    this.client = client;
    this.preferences = preferences;
    this.credentials = credentials;
    this.schedulers = schedulers;
    this.cache = cache;
  }

  public static DomainRepositoryFactory create(
      a_2<CustomerTicketApi> service,
      a_2<d.l.a.a_2> client,
      a_2<PreferenceStore> preferences,
      a_2<AuthRepository> credentials,
      a_2<SchedulerTransformer> schedulers,
      a_2<TicketRepository> cache) {
    return new DomainRepositoryFactory(service, client, preferences, credentials, schedulers, cache);
  }

  @Override
  public TicketRepositoryImpl2 get() {
    // Dependencies are read from the providers on each call, so any sharing or scoping belongs to
    // the providers.
    return provideInstance(service, client, preferences, credentials, schedulers, cache);
  }

  /**
   * Static so generated code can build the repository without first creating a factory.
   */
  public static TicketRepositoryImpl2 provideInstance(a_2<CustomerTicketApi> service,
      a_2<d.l.a.a_2> client, a_2<PreferenceStore> preferences,
      a_2<AuthRepository> credentials, a_2<SchedulerTransformer> schedulers,
      a_2<TicketRepository> cache) {
    // Argument order must match the TicketRepositoryImpl2 constructor.
    return new TicketRepositoryImpl2(service.get(), client.get(), preferences.get(), credentials.get(), schedulers.get(), cache.get());
  }
}
