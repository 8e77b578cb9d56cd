/*
 * Supplies BusTypeRepositoryImpl instances to Dagger: get() resolves a BusTypeApi and a
 * SchedulerProvider from their providers and hands both to the repository constructor, so each
 * call builds a new repository. newBusTypeRepositoryImpl does the same from values that are
 * already resolved.
 */
package de.belsanex.busguide.radar;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusTypeRepositoryImpl_Factory implements Factory<BusTypeRepositoryImpl> {
  private final Provider<BusTypeApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BusTypeRepositoryImpl_Factory(
      Provider<BusTypeApi> apiProvider, Provider<SchedulerProvider> schedulerProvider
  ) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BusTypeRepositoryImpl get() {
    return provideInstance(apiProvider, schedulerProvider);
  }

  public static BusTypeRepositoryImpl provideInstance(
      Provider<BusTypeApi> apiProvider, Provider<SchedulerProvider> schedulerProvider
  ) {
    // Providers are resolved in argument order on every call: the api first, then the scheduler
    // provider.
    return new BusTypeRepositoryImpl(apiProvider.get(), schedulerProvider.get());
  }

  public static BusTypeRepositoryImpl_Factory create(
      Provider<BusTypeApi> apiProvider, Provider<SchedulerProvider> schedulerProvider
  ) {
    return new BusTypeRepositoryImpl_Factory(apiProvider, schedulerProvider);
  }

  public static BusTypeRepositoryImpl newBusTypeRepositoryImpl(BusTypeApi api,
      SchedulerProvider schedulerProvider) {
    return new BusTypeRepositoryImpl(api, schedulerProvider);
  }
}
