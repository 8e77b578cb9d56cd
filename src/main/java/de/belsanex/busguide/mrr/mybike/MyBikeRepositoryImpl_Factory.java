/*
 * Dagger factory that builds MyBikeRepositoryImpl from three providers, for the API, the user
 * session repository and the scheduler provider. get() calls each provider again on every call, so
 * each call constructs a new repository, and no caching happens in this class. The static helpers
 * let generated component code either pass the providers or hand over dependencies that are
 * already resolved. The order of the arguments must match the repository constructor: API first,
 * then session repository, then scheduler provider.
 */
package de.belsanex.busguide.mrr.mybike;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBikeRepositoryImpl_Factory implements Factory<MyBikeRepositoryImpl> {
  private final Provider<MyBikeApi> apiProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MyBikeRepositoryImpl_Factory(
      Provider<MyBikeApi> apiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MyBikeRepositoryImpl get() {
    return provideInstance(apiProvider, userSessionRepositoryProvider, schedulerProvider);
  }

  public static MyBikeRepositoryImpl_Factory create(
      Provider<MyBikeApi> apiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MyBikeRepositoryImpl_Factory(apiProvider, userSessionRepositoryProvider, schedulerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so no providers are consulted.
   */
  public static MyBikeRepositoryImpl newMyBikeRepositoryImpl(
      MyBikeApi api, MrrUserSessionRepository userSessionRepository, SchedulerProvider schedulerProvider) {
    return new MyBikeRepositoryImpl(api, userSessionRepository, schedulerProvider);
  }

  public static MyBikeRepositoryImpl provideInstance(
      Provider<MyBikeApi> apiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Resolves the providers in order, API, session repository and scheduler, and passes the
    // results straight to the constructor.
    return new MyBikeRepositoryImpl(apiProvider.get(), userSessionRepositoryProvider.get(), schedulerProvider.get());
  }

}
