/*
 * Dagger factory that builds a new PasswordRepositoryImpl from a PasswordApi, a
 * SchedulerTransformer and an AuthRepository, each taken from its provider at creation time.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

import app.network.service.PasswordApi;

import app.schedulers.SchedulerTransformer;

import javax.inject.Provider;

public final class TicketServiceFactory implements Factory<PasswordRepositoryImpl> {
  private final Provider<PasswordApi> ticketService;
  private final Provider<SchedulerTransformer> schedulers;
  private final Provider<AuthRepository> loginState;

  public TicketServiceFactory(Provider<PasswordApi> ticketService,
      Provider<SchedulerTransformer> schedulers, Provider<AuthRepository> loginState) {
    this.ticketService = ticketService;
    this.schedulers = schedulers;
    this.loginState = loginState;
  }

  @Override
  public PasswordRepositoryImpl get() {
    // Every call yields a fresh PasswordRepositoryImpl; get and the static provideInstance share
    // one construction path.
    return provideInstance(ticketService, schedulers, loginState);
  }

  public static TicketServiceFactory create(Provider<PasswordApi> ticketService,
      Provider<SchedulerTransformer> schedulers, Provider<AuthRepository> loginState) {
    return new TicketServiceFactory(ticketService, schedulers, loginState);
  }

  public static PasswordRepositoryImpl provideInstance(Provider<PasswordApi> ticketService,
      Provider<SchedulerTransformer> schedulers, Provider<AuthRepository> loginState) {
    // Arguments go in the order PasswordApi, SchedulerTransformer, AuthRepository, matching the
    // PasswordRepositoryImpl constructor.
    return new PasswordRepositoryImpl(ticketService.get(), schedulers.get(), loginState.get());
  }
}
