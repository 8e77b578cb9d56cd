/*
 * Dagger Factory that assembles the SRS Retrofit from three providers: a Retrofit.Builder, an
 * OkHttpClient and a Moshi instance. get delegates to provideInstance. That resolves each provider
 * anew and forwards the values through the null-checking proxy to
 * SrsWebServiceModule.provideSrsRetrofit.
 */
package de.belsanex.busguide.core.srs;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SrsWebServiceModule_ProvideSrsRetrofitFactory implements Factory<Retrofit> {
  private final SrsWebServiceModule module;

  /**
   * The module adds a converter and a call adapter to whatever builder this supplies, so each get
   * changes the builder it receives.
   */
  private final Provider<Retrofit.Builder> retroBuilderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public SrsWebServiceModule_ProvideSrsRetrofitFactory(SrsWebServiceModule module,
      Provider<Retrofit.Builder> retroBuilderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retroBuilderProvider = retroBuilderProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, retroBuilderProvider, clientProvider, moshiProvider);
  }

  public static SrsWebServiceModule_ProvideSrsRetrofitFactory create(SrsWebServiceModule module,
      Provider<Retrofit.Builder> retroBuilderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new SrsWebServiceModule_ProvideSrsRetrofitFactory(module, retroBuilderProvider, clientProvider, moshiProvider);
  }

  public static Retrofit provideInstance(SrsWebServiceModule module,
      Provider<Retrofit.Builder> retroBuilderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    // Resolution order is builder, then client, then Moshi, once per get.
    return proxyProvideSrsRetrofit(module, retroBuilderProvider.get(), clientProvider.get(), moshiProvider.get());
  }

  public static Retrofit proxyProvideSrsRetrofit(SrsWebServiceModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient client, Moshi moshi) {
    // A null Retrofit from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideSrsRetrofit(retrofitBuilder, client, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
