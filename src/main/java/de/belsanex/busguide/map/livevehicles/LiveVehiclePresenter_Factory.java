package de.belsanex.busguide.map.livevehicles;

import app.di.b_2;

import j.a.a_2;

/**
 * Builds presenters from a repository provider; the provider is asked on every get(), so each call
 * yields a new presenter.
 */
public final class LiveVehiclePresenter_Factory implements b_2<LiveVehiclePresenter> {
  private final a_2<LiveVehicleRepository> liveVehicleRepositoryProvider;

  public LiveVehiclePresenter_Factory(a_2<LiveVehicleRepository> liveVehicleRepositoryProvider) {
    this.liveVehicleRepositoryProvider = liveVehicleRepositoryProvider;
  }

  @Override
  public LiveVehiclePresenter get() {
    return provideInstance(liveVehicleRepositoryProvider);
  }

  public static LiveVehiclePresenter_Factory create(
      a_2<LiveVehicleRepository> liveVehicleRepositoryProvider) {
    return new LiveVehiclePresenter_Factory(liveVehicleRepositoryProvider);
  }

  public static LiveVehiclePresenter provideInstance(
      a_2<LiveVehicleRepository> liveVehicleRepositoryProvider) {
    return new LiveVehiclePresenter(liveVehicleRepositoryProvider.get());
  }

  /**
   * Builds a presenter from an already resolved repository, bypassing the provider.
   */
  public static LiveVehiclePresenter newLiveVehiclePresenter(
      LiveVehicleRepository liveVehicleRepository) {
    return new LiveVehiclePresenter(liveVehicleRepository);
  }
}
