/*
 * Supplies the module's frequent request (2 s interval, 1 m displacement) under the routing name,
 * through get(), provideInstance and the proxy.
 */
package app.location.di;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutingRequestFactory implements Factory<LocationRequest> {
  private final LocationModule module;

  public RoutingRequestFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    return provideInstance(module);
  }

  public static RoutingRequestFactory create(LocationModule module) {
    return new RoutingRequestFactory(module);
  }

  public static LocationRequest provideInstance(LocationModule module) {
    return proxyProvideLocationRequestForRoutingLocationUpdate(module);
  }

  public static LocationRequest proxyProvideLocationRequestForRoutingLocationUpdate(
      LocationModule instance) {
    // Because the frequent builder is called here, changing createFrequentLocationRequest changes
    // what this factory supplies. A null result throws with this message.
    return Preconditions.checkNotNull(instance.createFrequentLocationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
