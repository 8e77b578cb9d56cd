/*
 * Supplies the AvailabilityApi created by Retrofit and exposes AvailabilityRepositoryImpl as the
 * AvailabilityRepository interface.
 */
package de.belsanex.busguide.map.availability;

import retrofit2.Retrofit;

public class MapAvailabilityDomainModule {

  public AvailabilityApi provideAvailabilityApi(Retrofit retrofit) {
    return retrofit.create(AvailabilityApi.class);
  }

  public AvailabilityRepository provideAvailabilityRepository(AvailabilityRepositoryImpl impl) {
    return impl;
  }
}
