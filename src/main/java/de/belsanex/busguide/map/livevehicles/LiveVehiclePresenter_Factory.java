/*
 * Dagger factory that builds a LiveVehiclePresenter from a repository provider; get resolves the
 * provider on each call and constructs a new presenter from whatever it returns at that moment.
 */
package de.belsanex.busguide.map.livevehicles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveVehiclePresenter_Factory implements Factory<LiveVehiclePresenter> {
  private final Provider<LiveVehicleRepository> liveVehicleRepositoryProvider;

  public LiveVehiclePresenter_Factory(Provider<LiveVehicleRepository> liveVehicleRepositoryProvider) {
    this.liveVehicleRepositoryProvider = liveVehicleRepositoryProvider;
  }

  @Override
  public LiveVehiclePresenter get() {
    return provideInstance(liveVehicleRepositoryProvider);
  }

  public static LiveVehiclePresenter_Factory create(
      Provider<LiveVehicleRepository> liveVehicleRepositoryProvider) {
    return new LiveVehiclePresenter_Factory(liveVehicleRepositoryProvider);
  }

  public static LiveVehiclePresenter provideInstance(
      Provider<LiveVehicleRepository> liveVehicleRepositoryProvider) {
    return new LiveVehiclePresenter(liveVehicleRepositoryProvider.get());
  }

  /**
   * Builds directly from a repository the caller already holds, without going through a provider.
   */
  public static LiveVehiclePresenter newLiveVehiclePresenter(
      LiveVehicleRepository liveVehicleRepository) {
    return new LiveVehiclePresenter(liveVehicleRepository);
  }
}
