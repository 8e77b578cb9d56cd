/*
 * Builds LocationRepositoryImpl instances for Dagger from five providers. get() delegates to the
 * static provideInstance, which resolves every provider and calls the constructor. Each call
 * therefore yields a new repository holding whatever the providers return at that moment, and
 * nothing is cached here. create is a static shortcut for the constructor.
 */
package app.location.data;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryImplFactory implements Factory<LocationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RxLocation> rxLocationProvider;

  private final Provider<LocationRequest> locationRequestProvider;

  /**
   * The routing and high-frequency requests share the type Provider<LocationRequest>, so only
   * argument position tells them apart. Swapping them in create, the constructor or
   * provideInstance still compiles but changes which request each repository method uses.
   */
  private final Provider<LocationRequest> routingRequestProvider;

  private final Provider<LocationRequest> highFrequencyRequestProvider;

  public LocationRepositoryImplFactory(Provider<Context> contextProvider,
      Provider<RxLocation> rxLocationProvider,
      Provider<LocationRequest> locationRequestProvider,
      Provider<LocationRequest> routingRequestProvider,
      Provider<LocationRequest> highFrequencyRequestProvider) {
    this.contextProvider = contextProvider;
    this.rxLocationProvider = rxLocationProvider;
    this.locationRequestProvider = locationRequestProvider;
    this.routingRequestProvider = routingRequestProvider;
    this.highFrequencyRequestProvider = highFrequencyRequestProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return provideInstance(contextProvider, rxLocationProvider, locationRequestProvider, routingRequestProvider, highFrequencyRequestProvider);
  }

  public static LocationRepositoryImplFactory create(Provider<Context> contextProvider,
      Provider<RxLocation> rxLocationProvider,
      Provider<LocationRequest> locationRequestProvider, Provider<LocationRequest> routingRequestProvider,
      Provider<LocationRequest> highFrequencyRequestProvider) {
    return new LocationRepositoryImplFactory(contextProvider, rxLocationProvider, locationRequestProvider, routingRequestProvider, highFrequencyRequestProvider);
  }

  public static LocationRepositoryImpl provideInstance(Provider<Context> contextProvider,
      Provider<RxLocation> rxLocationProvider, Provider<LocationRequest> locationRequestProvider,
      Provider<LocationRequest> routingRequestProvider,
      Provider<LocationRequest> highFrequencyRequestProvider) {
    // Provider order must match the constructor's parameters: context, RxLocation, default
    // request, routing request, then high-frequency request.
    return new LocationRepositoryImpl(contextProvider.get(), rxLocationProvider.get(), locationRequestProvider.get(), routingRequestProvider.get(), highFrequencyRequestProvider.get());
  }
}
