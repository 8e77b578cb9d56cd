/*
 * Supplies a Retrofit-created TrafficDisruptionApi and exposes the injected
 * TrafficDisruptionRepositoryImpl as the TrafficDisruptionRepository interface, returning it
 * unchanged.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import retrofit2.Retrofit;

public class TrafficDisruptionDomainModule {

  public TrafficDisruptionApi provideTrafficDisruptionApi(Retrofit retrofit) {
    return retrofit.create(TrafficDisruptionApi.class);
  }

  public TrafficDisruptionRepository provideTrafficDisruptionRepository(TrafficDisruptionRepositoryImpl trafficDisruptionRepository) {
    return trafficDisruptionRepository;
  }

}
