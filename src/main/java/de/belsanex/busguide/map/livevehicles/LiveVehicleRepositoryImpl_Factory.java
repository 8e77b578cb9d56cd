package de.belsanex.busguide.map.livevehicles;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterRepository;

import app.di.b_2;

import io.reactivex.Observable;

import j.a.a_2;

/**
 * Builds the repository from six providers; each is resolved again on every get().
 */
public final class LiveVehicleRepositoryImpl_Factory implements b_2<LiveVehicleRepositoryImpl> {
  private final a_2<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider;

  private final a_2<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider;

  private final a_2<VehicleFilterRepository> vehicleFilterRepositoryProvider;

  private final a_2<LiveVehicleApi> liveVehicleApiProvider;

  private final a_2<Observable<d.d.b.a.a.a.a_2>> networkStatusProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  /**
   * Providers are stored in the repository constructor's order: fallback, MQTT, filter repository,
   * API, network status, schedulers.
   */
  public LiveVehicleRepositoryImpl_Factory(
      a_2<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider,
      a_2<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider,
      a_2<VehicleFilterRepository> vehicleFilterRepositoryProvider,
      a_2<LiveVehicleApi> liveVehicleApiProvider,
      a_2<Observable<d.d.b.a.a.a.a_2>> networkStatusProvider,
      a_2<SchedulerProvider> schedulerProvider) {
    this.liveVehicleTriggerProviderFallbackProvider = liveVehicleTriggerProviderFallbackProvider;
    this.liveVehicleTriggerProviderMqttProvider = liveVehicleTriggerProviderMqttProvider;
    this.vehicleFilterRepositoryProvider = vehicleFilterRepositoryProvider;
    this.liveVehicleApiProvider = liveVehicleApiProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new repository on each call.
   */
  @Override
  public LiveVehicleRepositoryImpl get() {
    return provideInstance(
        liveVehicleTriggerProviderFallbackProvider,
        liveVehicleTriggerProviderMqttProvider,
        vehicleFilterRepositoryProvider,
        liveVehicleApiProvider,
        networkStatusProvider,
        schedulerProvider);
  }

  public static LiveVehicleRepositoryImpl_Factory create(
      a_2<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider,
      a_2<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider,
      a_2<VehicleFilterRepository> vehicleFilterRepositoryProvider,
      a_2<LiveVehicleApi> liveVehicleApiProvider,
      a_2<Observable<d.d.b.a.a.a.a_2>> networkStatusProvider,
      a_2<SchedulerProvider> schedulerProvider) {
    return new LiveVehicleRepositoryImpl_Factory(
        liveVehicleTriggerProviderFallbackProvider,
        liveVehicleTriggerProviderMqttProvider,
        vehicleFilterRepositoryProvider,
        liveVehicleApiProvider,
        networkStatusProvider,
        schedulerProvider);
  }

  /**
   * Resolves every provider once and passes the results in constructor order.
   */
  public static LiveVehicleRepositoryImpl provideInstance(
      a_2<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider,
      a_2<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider,
      a_2<VehicleFilterRepository> vehicleFilterRepositoryProvider,
      a_2<LiveVehicleApi> liveVehicleApiProvider,
      a_2<Observable<d.d.b.a.a.a.a_2>> networkStatusProvider,
      a_2<SchedulerProvider> schedulerProvider) {
    return new LiveVehicleRepositoryImpl(
        liveVehicleTriggerProviderFallbackProvider.get(),
        liveVehicleTriggerProviderMqttProvider.get(),
        vehicleFilterRepositoryProvider.get(),
        liveVehicleApiProvider.get(),
        networkStatusProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Builds the repository from already resolved dependencies, bypassing the providers.
   */
  public static LiveVehicleRepositoryImpl newLiveVehicleRepositoryImpl(
      LiveVehicleTriggerProviderFallback liveVehicleTriggerProviderFallback,
      LiveVehicleTriggerProviderMqtt liveVehicleTriggerProviderMqtt,
      VehicleFilterRepository vehicleFilterRepository, LiveVehicleApi liveVehicleApi,
      Observable<d.d.b.a.a.a.a_2> networkStatus, SchedulerProvider schedulerProvider) {
    return new LiveVehicleRepositoryImpl(
        liveVehicleTriggerProviderFallback,
        liveVehicleTriggerProviderMqtt,
        vehicleFilterRepository,
        liveVehicleApi,
        networkStatus,
        schedulerProvider);
  }
}
