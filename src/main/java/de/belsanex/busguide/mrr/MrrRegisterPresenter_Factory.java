/*
 * Builds MrrRegisterPresenter from a registration repository and an AuthRepository. get delegates
 * to provideInstance, which resolves both providers and passes the results to the constructor in
 * that order. create wraps a pair of providers in a new factory, and newMrrRegisterPresenter
 * builds a presenter from ready values without any providers.
 */
package de.belsanex.busguide.mrr;

import de.belsanex.busguide.mrr.register.MrrRegisterRepository;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrrRegisterPresenter_Factory implements Factory<MrrRegisterPresenter> {
  private final Provider<MrrRegisterRepository> registerRepositoryProvider;

  private final Provider<AuthRepository> ticketUserSessionRepositoryProvider;

  public MrrRegisterPresenter_Factory(
      Provider<MrrRegisterRepository> registerRepositoryProvider,
      Provider<AuthRepository> ticketUserSessionRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.ticketUserSessionRepositoryProvider = ticketUserSessionRepositoryProvider;
  }

  @Override
  public MrrRegisterPresenter get() {
    // Nothing is cached here. Each get resolves both providers again and constructs a new
    // presenter.
    return provideInstance(registerRepositoryProvider, ticketUserSessionRepositoryProvider);
  }

  public static MrrRegisterPresenter provideInstance(
      Provider<MrrRegisterRepository> registerRepositoryProvider,
      Provider<AuthRepository> ticketUserSessionRepositoryProvider) {
    return new MrrRegisterPresenter(
        registerRepositoryProvider.get(), ticketUserSessionRepositoryProvider.get());
  }

  public static MrrRegisterPresenter_Factory create(
      Provider<MrrRegisterRepository> registerRepositoryProvider,
      Provider<AuthRepository> ticketUserSessionRepositoryProvider) {
    return new MrrRegisterPresenter_Factory(
        registerRepositoryProvider, ticketUserSessionRepositoryProvider);
  }

  public static MrrRegisterPresenter newMrrRegisterPresenter(
      MrrRegisterRepository registerRepository,
      AuthRepository ticketUserSessionRepository) {
    // The argument order must match the presenter's constructor: the registration repository
    // first, then the AuthRepository.
    return new MrrRegisterPresenter(registerRepository, ticketUserSessionRepository);
  }
}
