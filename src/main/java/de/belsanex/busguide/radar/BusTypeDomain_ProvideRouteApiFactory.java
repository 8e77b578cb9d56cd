/*
 * Builds a BusTypeApi for Dagger by calling BusTypeDomain.provideRouteApi with a Retrofit.Builder
 * and an OkHttpClient taken from providers. get() and provideInstance() pull a fresh builder and
 * client from their providers on each call and pass them, with the module, to
 * proxyProvideRouteApi, which rejects a null result. create() wires the module and both providers
 * into a new factory.
 */
package de.belsanex.busguide.radar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BusTypeDomain_ProvideRouteApiFactory implements Factory<BusTypeApi> {
  private final BusTypeDomain module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BusTypeDomain_ProvideRouteApiFactory(
      BusTypeDomain module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BusTypeApi get() {
    return provideInstance(module, builderProvider, clientProvider);
  }

  public static BusTypeApi provideInstance(
      BusTypeDomain module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // The builder is resolved before the client, and both are resolved again on each call rather
    // than cached.
    return proxyProvideRouteApi(module, builderProvider.get(), clientProvider.get());
  }

  public static BusTypeDomain_ProvideRouteApiFactory create(
      BusTypeDomain module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new BusTypeDomain_ProvideRouteApiFactory(module, builderProvider, clientProvider);
  }

  public static BusTypeApi proxyProvideRouteApi(
      BusTypeDomain instance,
      Retrofit.Builder builder,
      OkHttpClient client) {
    // A null from the module method throws NullPointerException with this message, so consumers
    // never receive a null BusTypeApi.
    return Preconditions.checkNotNull(
        instance.provideRouteApi(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
