/*
 * Builds the HTTP client for the network layer from a base client, authentication, error and
 * bundle-header interceptors, and an interceptor from cacheProvider. Control runs get() →
 * provideInstance → proxyProvideOkHttpClient → NetworkModule.provideOkHttpClient. The five values
 * are passed in the same order in which the constructor takes their providers. The module, not
 * this factory, decides how the base client and interceptors are combined.
 */
package app.di.factory;

import okhttp3.OkHttpClient;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.error.ErrorInterceptor;

import app.network.service.AuthenticationInterceptor;

import app.network.service.BundleHeaderInterceptor;

/**
 * Supplies OkHttpClient from NetworkModule.provideOkHttpClient, given a base client, three
 * interceptors and a Interceptor value. Every get() fetches all five dependencies anew and calls the module
 * again; nothing is kept here.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The module receives this base client as input, and the module's result is the client that
   * get() returns.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<BundleHeaderInterceptor> bundleHeaderInterceptorProvider;

  /**
   * Declared as the general Interceptor type, unlike the three named interceptor classes above.
   */
  private final Provider<Interceptor> cacheProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<BundleHeaderInterceptor> bundleHeaderInterceptorProvider,
      Provider<Interceptor> cacheProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.bundleHeaderInterceptorProvider = bundleHeaderInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<BundleHeaderInterceptor> bundleHeaderInterceptorProvider,
      Provider<Interceptor> cacheProvider) {
    return new OkHttpClientFactory(module, clientProvider, authInterceptorProvider, errorInterceptorProvider, bundleHeaderInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<BundleHeaderInterceptor> bundleHeaderInterceptorProvider,
      Provider<Interceptor> cacheProvider) {
    // All five providers are called left to right before the module runs, so an exception from any
    // of them stops the build before provideOkHttpClient is reached.
    return proxyProvideOkHttpClient(module, clientProvider.get(), authInterceptorProvider.get(), errorInterceptorProvider.get(), bundleHeaderInterceptorProvider.get(), cacheProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance,
      OkHttpClient client, AuthenticationInterceptor authInterceptor,
      ErrorInterceptor errorInterceptor, BundleHeaderInterceptor bundleHeaderInterceptor,
      Interceptor cache) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // client reaching the Retrofit setup or other callers.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(client, authInterceptor, errorInterceptor, bundleHeaderInterceptor, cache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, clientProvider, authInterceptorProvider, errorInterceptorProvider, bundleHeaderInterceptorProvider, cacheProvider);
  }
}
