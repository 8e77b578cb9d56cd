/*
 * Creates RentalBikeRepositoryImpl for Dagger from providers of the API, the location repository
 * and the scheduler provider. get goes through provideInstance, which reads all three providers at
 * that moment and calls the constructor, so each get builds a new repository. create wraps the
 * providers in a factory, and newRentalBikeRepositoryImpl builds the repository from instances
 * that already exist.
 */
package de.belsanex.busguide.rentalbikes;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import app.location.data.LocationRepository;

import javax.inject.Provider;

public final class RentalBikeRepositoryImpl_Factory implements Factory<RentalBikeRepositoryImpl> {
  private final Provider<RentalBikeApi> apiProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Despite its name, this field holds a Provider of SchedulerProvider, not a SchedulerProvider
   * itself; provideInstance calls get on it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public RentalBikeRepositoryImpl_Factory(
      Provider<RentalBikeApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RentalBikeRepositoryImpl get() {
    return provideInstance(apiProvider, locationRepositoryProvider, schedulerProvider);
  }

  public static RentalBikeRepositoryImpl provideInstance(
      Provider<RentalBikeApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RentalBikeRepositoryImpl(
        apiProvider.get(), locationRepositoryProvider.get(), schedulerProvider.get());
  }

  public static RentalBikeRepositoryImpl_Factory create(
      Provider<RentalBikeApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RentalBikeRepositoryImpl_Factory(
        apiProvider, locationRepositoryProvider, schedulerProvider);
  }

  public static RentalBikeRepositoryImpl newRentalBikeRepositoryImpl(
      RentalBikeApi api, LocationRepository locationRepository, SchedulerProvider schedulerProvider) {
    return new RentalBikeRepositoryImpl(api, locationRepository, schedulerProvider);
  }
}
