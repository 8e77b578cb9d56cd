/*
 * Builds a Retrofit by collecting a Retrofit.Builder, an OkHttpClient and a Moshi instance from
 * their providers and handing them to NetworkModule.provideTicketDirectRequestRetrofitClient.
 * get() forwards to provideInstance, which resolves the three providers on each call and passes
 * the values to proxyProvideTicketDirectRequestRetrofitClient. The constructor and create only
 * store the references.
 */
package app.di.factory;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TicketRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public TicketRetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * The module is called again on every get().
   */
  @Override
  public Retrofit get() {
    return provideInstance(
        module, retrofitBuilderProvider, httpClientProvider, moshiProvider);
  }

  /**
   * Providers are resolved in argument order: builder, then client, then Moshi. If one throws, the
   * rest are skipped and the module is not called.
   */
  public static Retrofit provideInstance(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    return proxyProvideTicketDirectRequestRetrofitClient(
        module, retrofitBuilderProvider.get(), httpClientProvider.get(), moshiProvider.get());
  }

  public static TicketRetrofitFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new TicketRetrofitFactory(
        module, retrofitBuilderProvider, httpClientProvider, moshiProvider);
  }

  /**
   * The module's own Retrofit is returned, and a null result throws NullPointerException with the
   * message below.
   */
  public static Retrofit proxyProvideTicketDirectRequestRetrofitClient(
      NetworkModule instance, Retrofit.Builder retrofitBuilder, OkHttpClient httpClient, Moshi moshi) {
    return Preconditions.checkNotNull(
        instance.provideTicketDirectRequestRetrofitClient(retrofitBuilder, httpClient, moshi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
