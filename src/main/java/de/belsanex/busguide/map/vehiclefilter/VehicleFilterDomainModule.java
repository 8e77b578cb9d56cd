/*
 * Provides the filter dependencies. MapFilterApi is created from Retrofit. Two
 * FilterRepositoryImpl instances are told apart by the @PushFilter and @VehicleFilter qualifiers,
 * and each receives its own filename string. MapFilterRepository and VehicleFilterRepository are
 * bound to the implementations that get injected.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.Module;
import dagger.Provides;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.map.vehiclefilter.di.PushFilter;
import de.belsanex.busguide.map.vehiclefilter.di.VehicleFilter;

import retrofit2.Retrofit;

@Module
public class VehicleFilterDomainModule {
  @Provides
  public MapFilterApi provideMapFilterApi(
      Retrofit retrofit) {
    // Retrofit builds the MapFilterApi implementation from the interface's declarations.
    return retrofit.create(MapFilterApi.class);
  }

  @Provides
  @PushFilter
  public FilterRepository providePushFilterController(Context context,
                                               Moshi moshi,
                                               @PushFilter String filename,
                                               PreferencesRepository preferencesRepository) {
    return new FilterRepositoryImpl(
        context, moshi, filename, preferencesRepository
    );
  }

  @Provides
  @VehicleFilter
  public FilterRepository provideVehicleFilterController(Context context,
                                                  Moshi moshi,
                                                  @VehicleFilter String filename,
                                                  PreferencesRepository preferencesRepository) {
    return new FilterRepositoryImpl(
        context, moshi, filename, preferencesRepository
    );
  }

  /**
   * Returns the injected implementation as is. No scope annotation is on this method, so how long
   * an instance is shared depends on the implementation's own binding.
   */
  @Provides
  public MapFilterRepository provideMapFilterRepository(MapFilterRepositoryImpl mapFilterRepositoryImpl) {
    return mapFilterRepositoryImpl;
  }

  @PushFilter
  @Provides
  public String providePushFilterFileName() {
    // The two filename strings differ, so the two FilterRepositoryImpl instances are never given
    // the same name.
    return "push_filter";
  }

  @VehicleFilter
  @Provides
  public String provideVehicleFilterFileName() {
    return "vehicle_filter";
  }

  /**
   * Callers asking for VehicleFilterRepository receive the VehicleFilterRepositoryCompat instance.
   */
  @Provides
  public VehicleFilterRepository provideVehicleFilterRepository(VehicleFilterRepositoryCompat vehicleFilterRepositoryCompat) {
    return vehicleFilterRepositoryCompat;
  }
}
