/*
 * Builds DisruptionRepositoryImpl objects from an API, a preferences repository and a scheduler
 * provider. The factory keeps three providers. get passes them to provideInstance, which pulls one
 * value from each and calls the constructor, so each get yields a new repository.
 * newDisruptionRepositoryImpl does the same from ready values, without providers.
 */
package de.belsanex.busguide.trafficinformation.infomation.domain;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisruptionRepositoryImpl_Factory implements Factory<DisruptionRepositoryImpl> {
  private final Provider<TrafficInformationApi> apiProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DisruptionRepositoryImpl_Factory(Provider<TrafficInformationApi> apiProvider,
                                          Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Only wraps the providers; nothing is requested from them until get is called.
   */
  public static DisruptionRepositoryImpl_Factory create(Provider<TrafficInformationApi> apiProvider,
                                                        Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new DisruptionRepositoryImpl_Factory(apiProvider, preferencesRepositoryProvider, schedulerProvider);
  }

  public static DisruptionRepositoryImpl newDisruptionRepositoryImpl(TrafficInformationApi api,
                                                                     PreferencesRepository preferencesRepository, SchedulerProvider schedulerProvider) {
    return new DisruptionRepositoryImpl(api, preferencesRepository, schedulerProvider);
  }

  public static DisruptionRepositoryImpl provideInstance(Provider<TrafficInformationApi> apiProvider,
                                                         Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Arguments are fetched in the order api, preferences, scheduler, each with one get call.
    return new DisruptionRepositoryImpl(apiProvider.get(), preferencesRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * No caching happens here, so two get calls give two distinct repository objects.
   */
  @Override
  public DisruptionRepositoryImpl get() {
    return provideInstance(apiProvider, preferencesRepositoryProvider, schedulerProvider);
  }
}
