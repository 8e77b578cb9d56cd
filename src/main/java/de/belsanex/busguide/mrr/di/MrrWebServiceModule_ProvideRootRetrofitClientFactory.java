/*
 * Wraps provideRootRetrofitClient for Dagger. get() resolves a Retrofit.Builder, the qualified
 * OkHttp client and the qualified Moshi, then calls the module through
 * proxyProvideRootRetrofitClient, which throws if the module returns null. Resolving the client
 * and Moshi providers may in turn build those objects, so one get() can assemble the whole network
 * stack.
 */
package de.belsanex.busguide.mrr.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.Retrofit.Builder;

public final class MrrWebServiceModule_ProvideRootRetrofitClientFactory implements Factory<Retrofit> {
  private final MrrWebServiceModule module;

  /**
   * The module method configures the builder in place, so whether repeated calls share one builder
   * depends on how Builder is provided.
   */
  private final Provider<Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public MrrWebServiceModule_ProvideRootRetrofitClientFactory(MrrWebServiceModule module,
      Provider<Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, retrofitBuilderProvider, okHttpClientProvider, moshiProvider);
  }

  public static MrrWebServiceModule_ProvideRootRetrofitClientFactory create(
      MrrWebServiceModule module, Provider<Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new MrrWebServiceModule_ProvideRootRetrofitClientFactory(module, retrofitBuilderProvider, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideInstance(MrrWebServiceModule module,
      Provider<Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    // Providers are read in parameter order: builder, then client, then Moshi.
    return proxyProvideRootRetrofitClient(module, retrofitBuilderProvider.get(), okHttpClientProvider.get(), moshiProvider.get());
  }

  public static Retrofit proxyProvideRootRetrofitClient(MrrWebServiceModule instance,
      Builder retrofitBld, OkHttpClient httpClient, Moshi moshi) {
    return Preconditions.checkNotNull(instance.provideRootRetrofitClient(retrofitBld, httpClient, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
