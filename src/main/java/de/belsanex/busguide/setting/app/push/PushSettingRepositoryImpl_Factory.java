/*
 * Creates PushSettingRepositoryImpl instances for dependency injection from five providers. get
 * resolves each provider once per call and builds a new repository, passing the results in
 * constructor order. create wraps the providers without resolving them.
 * newPushSettingRepositoryImpl takes ready instances instead. The @PushFilter qualifier sits only
 * on the repository constructor parameter, so the FilterRepository used is whatever
 * filterRepositoryProvider supplies.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for PushSettingRepositoryImpl that caches nothing itself, so any reuse of instances
 * has to be arranged by whoever calls get.
 */
public final class PushSettingRepositoryImpl_Factory implements Factory<PushSettingRepositoryImpl> {
  /**
   * Each field holds a provider so its dependency is resolved only when a repository is built, not
   * when the factory is created.
   */
  private final Provider<PushSettingAcceptor> settingAcceptorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FcmTokenGenerator> fcmTokenGeneratorProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Only stores the five providers; none of them is resolved here.
   */
  public PushSettingRepositoryImpl_Factory(
      Provider<PushSettingAcceptor> settingAcceptorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.settingAcceptorProvider = settingAcceptorProvider;
    this.schedulerProvider = schedulerProvider;
    this.fcmTokenGeneratorProvider = fcmTokenGeneratorProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public PushSettingRepositoryImpl get() {
    // Every call resolves all five providers again and returns a separate repository instance.
    return provideInstance(
        settingAcceptorProvider,
        schedulerProvider,
        fcmTokenGeneratorProvider,
        filterRepositoryProvider,
        preferencesRepositoryProvider);
  }

  /**
   * Static entry point that wraps the providers in a new factory without resolving any of them.
   */
  public static PushSettingRepositoryImpl_Factory create(
      Provider<PushSettingAcceptor> settingAcceptorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PushSettingRepositoryImpl_Factory(
        settingAcceptorProvider,
        schedulerProvider,
        fcmTokenGeneratorProvider,
        filterRepositoryProvider,
        preferencesRepositoryProvider);
  }

  /**
   * Calls get on each provider exactly once, in the same order as the repository constructor
   * parameters, then constructs the repository.
   */
  public static PushSettingRepositoryImpl provideInstance(
      Provider<PushSettingAcceptor> settingAcceptorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PushSettingRepositoryImpl(
        settingAcceptorProvider.get(),
        schedulerProvider.get(),
        fcmTokenGeneratorProvider.get(),
        filterRepositoryProvider.get(),
        preferencesRepositoryProvider.get());
  }

  /**
   * Skips the providers and passes the given instances straight to the constructor, for callers
   * that already hold the dependencies.
   */
  public static PushSettingRepositoryImpl newPushSettingRepositoryImpl(
      PushSettingAcceptor settingAcceptor,
      SchedulerProvider schedulerProvider,
      FcmTokenGenerator fcmTokenGenerator,
      FilterRepository filterRepository,
      PreferencesRepository preferencesRepository) {
    return new PushSettingRepositoryImpl(
        settingAcceptor,
        schedulerProvider,
        fcmTokenGenerator,
        filterRepository,
        preferencesRepository);
  }
}
