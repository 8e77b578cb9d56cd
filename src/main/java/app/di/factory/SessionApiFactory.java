/*
 * Builds the LoginApi by collecting a Retrofit.Builder, an OkHttpClient, an ErrorInterceptor, a
 * Moshi instance and a BundleHeaderInterceptor from their providers and handing all five to
 * NetworkModule.provideSessionApi. get() forwards to the static provideInstance, which resolves
 * every provider on each call and passes the values to proxyProvideSessionApi. The constructor and
 * create only store the module and providers. The LoginApi returned is whatever the module
 * produces, checked against null.
 */
package app.di.factory;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.error.ErrorInterceptor;

import app.network.service.BundleHeaderInterceptor;

import app.network.service.LoginApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SessionApiFactory implements Factory<LoginApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<BundleHeaderInterceptor> bundleHeaderInterceptorProvider;

  /**
   * All six references are stored as given. None is resolved until get() runs, so construction
   * triggers no provider.
   */
  public SessionApiFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Moshi> moshiProvider,
      Provider<BundleHeaderInterceptor> bundleHeaderInterceptorProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.moshiProvider = moshiProvider;
    this.bundleHeaderInterceptorProvider = bundleHeaderInterceptorProvider;
  }

  @Override
  public LoginApi get() {
    return provideInstance(
        module,
        retrofitBuilderProvider,
        httpClientProvider,
        errorInterceptorProvider,
        moshiProvider,
        bundleHeaderInterceptorProvider);
  }

  /**
   * Providers are resolved left to right in argument order, builder first and bundle header
   * interceptor last. If one throws, the later ones are not asked and the module is not called.
   */
  public static LoginApi provideInstance(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Moshi> moshiProvider,
      Provider<BundleHeaderInterceptor> bundleHeaderInterceptorProvider) {
    return proxyProvideSessionApi(
        module,
        retrofitBuilderProvider.get(),
        httpClientProvider.get(),
        errorInterceptorProvider.get(),
        moshiProvider.get(),
        bundleHeaderInterceptorProvider.get());
  }

  public static SessionApiFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Moshi> moshiProvider,
      Provider<BundleHeaderInterceptor> bundleHeaderInterceptorProvider) {
    return new SessionApiFactory(
        module,
        retrofitBuilderProvider,
        httpClientProvider,
        errorInterceptorProvider,
        moshiProvider,
        bundleHeaderInterceptorProvider);
  }

  /**
   * The module receives already resolved objects, so this can be called directly with hand-built
   * values. A null result from provideSessionApi throws NullPointerException with the message
   * below.
   */
  public static LoginApi proxyProvideSessionApi(
      NetworkModule instance,
      Retrofit.Builder retrofitBuilder,
      OkHttpClient httpClient,
      ErrorInterceptor errorInterceptor,
      Moshi moshi,
      BundleHeaderInterceptor bundleHeaderInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideSessionApi(
            retrofitBuilder, httpClient, errorInterceptor, moshi, bundleHeaderInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
