/*
 * Supplies LocationRepository by resolving the LocationRepositoryImpl provider and passing the
 * result through the module's provideLocationRepository, which returns it unchanged as the
 * interface type. get() and provideInstance do the resolving, and only the proxy method calls the
 * module.
 */
package app.location.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.location.data.LocationRepository;
import app.location.data.LocationRepositoryImpl;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
  private final LocationModule module;

  private final Provider<LocationRepositoryImpl> locationRepositoryProvider;

  public LocationRepositoryFactory(LocationModule module,
      Provider<LocationRepositoryImpl> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationRepository get() {
    return provideInstance(module, locationRepositoryProvider);
  }

  public static LocationRepositoryFactory create(LocationModule module,
      Provider<LocationRepositoryImpl> locationRepositoryProvider) {
    return new LocationRepositoryFactory(module, locationRepositoryProvider);
  }

  public static LocationRepository provideInstance(LocationModule module,
      Provider<LocationRepositoryImpl> locationRepositoryProvider) {
    return proxyProvideLocationRepository(module, locationRepositoryProvider.get());
  }

  public static LocationRepository proxyProvideLocationRepository(LocationModule instance,
      LocationRepositoryImpl repository) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null, so a null repository never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideLocationRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
