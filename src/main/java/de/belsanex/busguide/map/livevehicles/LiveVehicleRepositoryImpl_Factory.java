/*
 * Dagger factory for LiveVehicleRepositoryImpl. It holds one provider for each of the six
 * constructor dependencies and resolves all of them only when an instance is requested.
 */
package de.belsanex.busguide.map.livevehicles;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterRepository;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LiveVehicleRepositoryImpl_Factory implements Factory<LiveVehicleRepositoryImpl> {
  /**
   * Supplies the polling trigger source the repository switches to after an MQTT error.
   */
  private final Provider<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider;

  /**
   * Supplies the primary trigger source; its items are tagged false as not coming from polling.
   */
  private final Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider;

  /**
   * Supplies the line filter that restarts polling whenever it emits.
   */
  private final Provider<VehicleFilterRepository> vehicleFilterRepositoryProvider;

  /**
   * Supplies the API whose response Date header and body timestamp drive the timestamp adjustment.
   */
  private final Provider<LiveVehicleApi> liveVehicleApiProvider;

  /**
   * Supplies the connectivity stream the repository uses to restart polling after a reconnect, and
   * only while in an error state.
   */
  private final Provider<Observable<com.github.pwittchen.reactivenetwork.library.rx2.Connectivity>> networkStatusProvider;

  /**
   * This field holds a provider of SchedulerProvider, not a SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the providers without calling them, so constructing the factory resolves no dependency.
   */
  public LiveVehicleRepositoryImpl_Factory(
      Provider<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider,
      Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider,
      Provider<VehicleFilterRepository> vehicleFilterRepositoryProvider,
      Provider<LiveVehicleApi> liveVehicleApiProvider,
      Provider<Observable<com.github.pwittchen.reactivenetwork.library.rx2.Connectivity>> networkStatusProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.liveVehicleTriggerProviderFallbackProvider = liveVehicleTriggerProviderFallbackProvider;
    this.liveVehicleTriggerProviderMqttProvider = liveVehicleTriggerProviderMqttProvider;
    this.vehicleFilterRepositoryProvider = vehicleFilterRepositoryProvider;
    this.liveVehicleApiProvider = liveVehicleApiProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LiveVehicleRepositoryImpl get() {
    // Each call resolves every provider again and builds a new repository, so lastState and the
    // selection subject are not shared with instances from other calls.
    return provideInstance(
        liveVehicleTriggerProviderFallbackProvider,
        liveVehicleTriggerProviderMqttProvider,
        vehicleFilterRepositoryProvider,
        liveVehicleApiProvider,
        networkStatusProvider,
        schedulerProvider);
  }

  /**
   * Static entry point taking the same providers as the constructor.
   */
  public static LiveVehicleRepositoryImpl_Factory create(
      Provider<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider,
      Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider,
      Provider<VehicleFilterRepository> vehicleFilterRepositoryProvider,
      Provider<LiveVehicleApi> liveVehicleApiProvider,
      Provider<Observable<com.github.pwittchen.reactivenetwork.library.rx2.Connectivity>> networkStatusProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LiveVehicleRepositoryImpl_Factory(
        liveVehicleTriggerProviderFallbackProvider,
        liveVehicleTriggerProviderMqttProvider,
        vehicleFilterRepositoryProvider,
        liveVehicleApiProvider,
        networkStatusProvider,
        schedulerProvider);
  }

  public static LiveVehicleRepositoryImpl provideInstance(
      Provider<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider,
      Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider,
      Provider<VehicleFilterRepository> vehicleFilterRepositoryProvider,
      Provider<LiveVehicleApi> liveVehicleApiProvider,
      Provider<Observable<com.github.pwittchen.reactivenetwork.library.rx2.Connectivity>> networkStatusProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Arguments follow the repository constructor's order: fallback trigger, MQTT trigger, filter
    // repository, API, network status, schedulers.
    return new LiveVehicleRepositoryImpl(
        liveVehicleTriggerProviderFallbackProvider.get(),
        liveVehicleTriggerProviderMqttProvider.get(),
        vehicleFilterRepositoryProvider.get(),
        liveVehicleApiProvider.get(),
        networkStatusProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Builds from ready instances for callers that already hold all six dependencies, without any
   * provider lookup.
   */
  public static LiveVehicleRepositoryImpl newLiveVehicleRepositoryImpl(
      LiveVehicleTriggerProviderFallback liveVehicleTriggerProviderFallback,
      LiveVehicleTriggerProviderMqtt liveVehicleTriggerProviderMqtt,
      VehicleFilterRepository vehicleFilterRepository, LiveVehicleApi liveVehicleApi,
      Observable<com.github.pwittchen.reactivenetwork.library.rx2.Connectivity> networkStatus, SchedulerProvider schedulerProvider) {
    return new LiveVehicleRepositoryImpl(
        liveVehicleTriggerProviderFallback,
        liveVehicleTriggerProviderMqtt,
        vehicleFilterRepository,
        liveVehicleApi,
        networkStatus,
        schedulerProvider);
  }
}
