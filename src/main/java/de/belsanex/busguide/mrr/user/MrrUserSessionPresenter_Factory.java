/*
 * Lets Dagger create MrrUserSessionPresenter. get() resolves both repositories from their
 * providers and calls the constructor, so every get() builds a new presenter. The static methods
 * offer the same construction from providers or from ready instances.
 */
package de.belsanex.busguide.mrr.user;

import de.belsanex.lib.newticket.domain.repositories.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrrUserSessionPresenter_Factory implements Factory<MrrUserSessionPresenter> {
  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public MrrUserSessionPresenter_Factory(
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public MrrUserSessionPresenter get() {
    // Delegates to provideInstance, so instance creation lives in a single static method.
    return
        provideInstance(userSessionRepositoryProvider, accountRepositoryProvider);
  }

  public static MrrUserSessionPresenter_Factory create(
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MrrUserSessionPresenter_Factory(userSessionRepositoryProvider, accountRepositoryProvider);
  }

  public static MrrUserSessionPresenter provideInstance(
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // The user-session provider is resolved before the account provider, matching the order of the
    // constructor's arguments.
    return new MrrUserSessionPresenter(userSessionRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * Builds the presenter from repositories that are already resolved, for callers holding
   * instances instead of providers.
   */
  public static MrrUserSessionPresenter newMrrUserSessionPresenter(
      MrrUserSessionRepository userSessionRepository, AccountRepository accountRepository) {
    return new MrrUserSessionPresenter(userSessionRepository, accountRepository);
  }
}
