/*
 * Supplies the TrafficInformationApi through the module's provideMessagingApi. Each get fetches a
 * Retrofit from the stored provider, has the module create the API from it, and checks that the
 * result is non-null. create and the static methods let the API be obtained without building a
 * factory first.
 */
package de.belsanex.busguide.trafficinformation.di;

import de.belsanex.busguide.trafficinformation.infomation.domain.TrafficInformationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrafficInformationModule_ProvideMessagingApiFactory implements Factory<TrafficInformationApi> {
  private final TrafficInformationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TrafficInformationModule_ProvideMessagingApiFactory(TrafficInformationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrafficInformationApi get() {
    // The factory itself caches nothing, so repeated calls create a new API object through
    // Retrofit.create each time.
    return provideInstance(module, retrofitProvider);
  }

  public static TrafficInformationModule_ProvideMessagingApiFactory create(TrafficInformationModule module, Provider<Retrofit> retrofitProvider) {
    return new TrafficInformationModule_ProvideMessagingApiFactory(module, retrofitProvider);
  }

  public static TrafficInformationApi provideInstance(TrafficInformationModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideMessagingApi(module, retrofitProvider.get());
  }

  public static TrafficInformationApi proxyProvideMessagingApi(TrafficInformationModule instance, Retrofit retrofit) {
    // The module method is package-private, which is why this accessor sits in the same package. A
    // null result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMessagingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
