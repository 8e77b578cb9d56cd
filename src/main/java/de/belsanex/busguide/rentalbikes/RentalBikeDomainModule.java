/*
 * Dagger module for rental bikes that builds RentalBikeApi from the injected Retrofit and hands
 * out RentalBikeRepositoryImpl wherever RentalBikeRepository is requested.
 */
package de.belsanex.busguide.rentalbikes;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class RentalBikeDomainModule {

  @Provides
  public RentalBikeApi provideRentalBikeApi(final Retrofit retrofit) {
    return retrofit.create(RentalBikeApi.class);
  }

  @Provides
  public RentalBikeRepository provideRentalBikeRepository(final RentalBikeRepositoryImpl repo) {
    return repo;
  }

}
