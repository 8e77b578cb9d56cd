/*
 * Supplies the one-shot LocationRequest from createSingleLocationRequest: high accuracy, 5 s and 3
 * s intervals, a 10 m displacement and a single update.
 */
package app.location.di;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleLocationRequestFactory implements Factory<LocationRequest> {
  private final LocationModule module;

  public SingleLocationRequestFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    return provideInstance(module);
  }

  public static SingleLocationRequestFactory create(LocationModule module) {
    return new SingleLocationRequestFactory(module);
  }

  public static LocationRequest provideInstance(LocationModule module) {
    return proxyProvideLocationRequestForSingleLocation(module);
  }

  public static LocationRequest proxyProvideLocationRequestForSingleLocation(
      LocationModule instance) {
    // A fresh request is built on each call. A null return would throw a NullPointerException with
    // this message instead of being injected.
    return Preconditions.checkNotNull(instance.createSingleLocationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
