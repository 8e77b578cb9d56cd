package de.belsanex.busguide.mrr.register;

import android.content.res.Resources;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MrrRegisterRepositoryImpl through Dagger's Factory contract. It holds one provider for
 * each of the five constructor dependencies: resources, the register API, the account repository,
 * the scheduler provider and the user session repository. get calls provideInstance, which pulls
 * one value from every provider and calls the constructor. newMrrRegisterRepositoryImpl offers the
 * same construction for callers that already hold the instances.
 */
public final class MrrRegisterRepositoryImpl_Factory implements Factory<MrrRegisterRepositoryImpl> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<MrrRegisterApi> apiProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Last constructor argument. The provider order here mirrors the MrrRegisterRepositoryImpl
   * constructor, and swapping two same-typed providers would still compile.
   */
  private final Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider;

  public MrrRegisterRepositoryImpl_Factory(
      Provider<Resources> resourcesProvider,
      Provider<MrrRegisterApi> apiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.mrrUserSessionRepositoryProvider = mrrUserSessionRepositoryProvider;
  }

  public static MrrRegisterRepositoryImpl_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<MrrRegisterApi> apiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider) {
    return new MrrRegisterRepositoryImpl_Factory(
        resourcesProvider,
        apiProvider,
        accountRepositoryProvider,
        schedulerProvider,
        mrrUserSessionRepositoryProvider);
  }

  /**
   * Skips providers entirely and passes the five given instances to the constructor in the same
   * order.
   */
  public static MrrRegisterRepositoryImpl newMrrRegisterRepositoryImpl(
      Resources resources,
      MrrRegisterApi api,
      AccountRepository accountRepository,
      SchedulerProvider schedulerProvider,
      MrrUserSessionRepository mrrUserSessionRepository) {
    return new MrrRegisterRepositoryImpl(
        resources, api, accountRepository, schedulerProvider, mrrUserSessionRepository);
  }

  /**
   * Each provider is queried exactly once per call, so every get produces a new repository. Shared
   * dependencies come back only if their providers return shared instances.
   */
  public static MrrRegisterRepositoryImpl provideInstance(
      Provider<Resources> resourcesProvider,
      Provider<MrrRegisterApi> apiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider) {
    return new MrrRegisterRepositoryImpl(
        resourcesProvider.get(),
        apiProvider.get(),
        accountRepositoryProvider.get(),
        schedulerProvider.get(),
        mrrUserSessionRepositoryProvider.get());
  }

  @Override
  public MrrRegisterRepositoryImpl get() {
    return provideInstance(
        resourcesProvider,
        apiProvider,
        accountRepositoryProvider,
        schedulerProvider,
        mrrUserSessionRepositoryProvider);
  }
}
