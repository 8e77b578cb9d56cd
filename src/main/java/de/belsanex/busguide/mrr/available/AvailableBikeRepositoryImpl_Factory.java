/*
 * Supplies AvailableBikeRepositoryImpl instances for dependency injection. get forwards the three
 * held providers to provideInstance, which resolves the API, the user session repository and the
 * scheduler provider and constructs a new repository from them. create builds the factory from
 * providers, and newAvailableBikeRepositoryImpl constructs a repository from values that are
 * already resolved.
 */
package de.belsanex.busguide.mrr.available;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableBikeRepositoryImpl_Factory
    implements Factory<AvailableBikeRepositoryImpl> {
  private final Provider<AvailableBikeApi> apiProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  /**
   * Despite its name this field holds a Provider of a SchedulerProvider, so provideInstance must
   * call get on it before handing the value to the constructor.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public AvailableBikeRepositoryImpl_Factory(
      Provider<AvailableBikeApi> apiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call constructs a new repository and resolves all three providers again.
   */
  @Override
  public AvailableBikeRepositoryImpl get() {
    return provideInstance(
        apiProvider, userSessionRepositoryProvider, schedulerProvider);
  }

  public static AvailableBikeRepositoryImpl_Factory create(
      Provider<AvailableBikeApi> apiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AvailableBikeRepositoryImpl_Factory(
        apiProvider, userSessionRepositoryProvider, schedulerProvider);
  }

  public static AvailableBikeRepositoryImpl newAvailableBikeRepositoryImpl(
      AvailableBikeApi api,
      MrrUserSessionRepository userSessionRepository,
      SchedulerProvider schedulerProvider) {
    return new AvailableBikeRepositoryImpl(
        api, userSessionRepository, schedulerProvider);
  }

  public static AvailableBikeRepositoryImpl provideInstance(
      Provider<AvailableBikeApi> apiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Arguments are resolved in constructor order: API, session repository, then scheduler
    // provider.
    return new AvailableBikeRepositoryImpl(
        apiProvider.get(),
        userSessionRepositoryProvider.get(),
        schedulerProvider.get());
  }
}
