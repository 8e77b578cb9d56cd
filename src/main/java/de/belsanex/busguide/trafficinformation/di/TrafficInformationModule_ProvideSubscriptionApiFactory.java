/*
 * Supplies the SubscriptionApi each time get is called. The static chain provideInstance, then
 * proxyProvideSubscriptionApi, takes a Retrofit from the provider, passes it to the module's
 * provideSubscriptionApi, and rejects a null result. It follows the same steps as the messaging
 * API factory and uses the same kind of Retrofit provider.
 */
package de.belsanex.busguide.trafficinformation.di;

import de.belsanex.busguide.trafficinformation.subscription.domain.webservice.SubscriptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrafficInformationModule_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final TrafficInformationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TrafficInformationModule_ProvideSubscriptionApiFactory(TrafficInformationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionApi get() {
    // Each call runs the full chain again, including fetching Retrofit from the provider and
    // building a fresh API object.
    return provideInstance(module, retrofitProvider);
  }

  public static TrafficInformationModule_ProvideSubscriptionApiFactory create(TrafficInformationModule module, Provider<Retrofit> retrofitProvider) {
    return new TrafficInformationModule_ProvideSubscriptionApiFactory(module, retrofitProvider);
  }

  public static SubscriptionApi provideInstance(TrafficInformationModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideSubscriptionApi(module, retrofitProvider.get());
  }

  public static SubscriptionApi proxyProvideSubscriptionApi(TrafficInformationModule instance,
      Retrofit retrofit) {
    // A null return from the module method is not passed through; this check throws a
    // NullPointerException instead.
    return Preconditions.checkNotNull(instance.provideSubscriptionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
