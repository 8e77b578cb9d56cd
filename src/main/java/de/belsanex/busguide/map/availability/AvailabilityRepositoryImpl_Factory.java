/*
 * Dagger factory that builds AvailabilityRepositoryImpl from providers of its two dependencies.
 * get goes through provideInstance, which asks each provider for a value every time, so every get
 * call returns a new repository.
 */
package de.belsanex.busguide.map.availability;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityRepositoryImpl_Factory implements Factory<AvailabilityRepositoryImpl> {
  private final Provider<AvailabilityApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AvailabilityRepositoryImpl_Factory(
      Provider<AvailabilityApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AvailabilityRepositoryImpl get() {
    return provideInstance(apiProvider, schedulerProvider);
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static AvailabilityRepositoryImpl_Factory create(
      Provider<AvailabilityApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AvailabilityRepositoryImpl_Factory(apiProvider, schedulerProvider);
  }

  public static AvailabilityRepositoryImpl provideInstance(
      Provider<AvailabilityApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AvailabilityRepositoryImpl(apiProvider.get(), schedulerProvider.get());
  }

  /**
   * Builds a repository from values already in hand, without going through any provider.
   */
  public static AvailabilityRepositoryImpl newAvailabilityRepositoryImpl(
      AvailabilityApi api, SchedulerProvider schedulerProvider) {
    return new AvailabilityRepositoryImpl(api, schedulerProvider);
  }
}
