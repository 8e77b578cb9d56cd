/*
 * Dagger factory for MatchRouteRepositoryImpl holding one Provider per constructor dependency: the
 * API, the bus repository, the config repository and the scheduler provider. get delegates to the
 * static provideInstance, which calls every provider at that moment and invokes the constructor.
 * Each get therefore builds a new repository with its own match cache. create wraps four providers
 * in a factory, while newMatchRouteRepositoryImpl takes dependencies that are already resolved.
 */
package de.belsanex.busguide.navigation.bluetooth;

import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchRouteRepositoryImpl_Factory implements Factory<MatchRouteRepositoryImpl> {
  private final Provider<MatchRouteApi> apiProvider;

  private final Provider<BusRepository> busRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Holds a Provider of SchedulerProvider, not the SchedulerProvider itself; provideInstance calls
   * get on it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MatchRouteRepositoryImpl_Factory(
      Provider<MatchRouteApi> apiProvider,
      Provider<BusRepository> busRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.busRepositoryProvider = busRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MatchRouteRepositoryImpl get() {
    return provideInstance(
        apiProvider, busRepositoryProvider, configRepositoryProvider, schedulerProvider);
  }

  public static MatchRouteRepositoryImpl_Factory create(
      Provider<MatchRouteApi> apiProvider,
      Provider<BusRepository> busRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MatchRouteRepositoryImpl_Factory(
        apiProvider, busRepositoryProvider, configRepositoryProvider, schedulerProvider);
  }

  public static MatchRouteRepositoryImpl provideInstance(
      Provider<MatchRouteApi> apiProvider,
      Provider<BusRepository> busRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Dependencies are passed in the constructor's parameter order, and each provider's get is
    // called once per new repository.
    return new MatchRouteRepositoryImpl(
        apiProvider.get(),
        busRepositoryProvider.get(),
        configRepositoryProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Bypasses the providers entirely, so no Provider.get call happens here.
   */
  public static MatchRouteRepositoryImpl newMatchRouteRepositoryImpl(
      MatchRouteApi api,
      BusRepository busRepository,
      ConfigRepository configRepository,
      SchedulerProvider schedulerProvider) {
    return new MatchRouteRepositoryImpl(api, busRepository, configRepository, schedulerProvider);
  }
}
