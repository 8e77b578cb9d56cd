package de.belsanex.busguide.map.livevehicles;

import retrofit2.Retrofit;

public class LiveVehicleDomainModule {

  /**
   * The API uses the base URL of the given Retrofit.
   */
  LiveVehicleApi provideLiveVehicleApi(Retrofit retrofit) {
    return retrofit.create(LiveVehicleApi.class);
  }

  /**
   * Binds the interface to the concrete repository.
   */
  LiveVehicleRepository provideLiveVehicleRepository(LiveVehicleRepositoryImpl impl) {
    return impl;
  }
}
