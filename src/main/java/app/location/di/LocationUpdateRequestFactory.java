/*
 * Supplies the default LocationRequest from createDefaultLocationRequest. get() goes through
 * provideInstance to the proxy, which rejects a null result.
 */
package app.location.di;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationUpdateRequestFactory implements Factory<LocationRequest> {
  private final LocationModule module;

  public LocationUpdateRequestFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    return provideInstance(module);
  }

  public static LocationUpdateRequestFactory create(LocationModule module) {
    return new LocationUpdateRequestFactory(module);
  }

  public static LocationRequest provideInstance(LocationModule module) {
    return proxyProvideLocationRequestForLocationUpdate(module);
  }

  public static LocationRequest proxyProvideLocationRequestForLocationUpdate(LocationModule instance) {
    // Each call builds a fresh request, since neither this factory nor the module method keeps
    // one. A null return would throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createDefaultLocationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
