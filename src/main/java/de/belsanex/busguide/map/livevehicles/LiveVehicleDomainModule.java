/*
 * Supplies the LiveVehicleApi created by Retrofit and exposes LiveVehicleRepositoryImpl as the
 * LiveVehicleRepository interface.
 */
package de.belsanex.busguide.map.livevehicles;

import retrofit2.Retrofit;

public class LiveVehicleDomainModule {

  public LiveVehicleApi provideLiveVehicleApi(Retrofit retrofit) {
    return retrofit.create(LiveVehicleApi.class);
  }

  public LiveVehicleRepository provideLiveVehicleRepository(LiveVehicleRepositoryImpl impl) {
    return impl;
  }
}
