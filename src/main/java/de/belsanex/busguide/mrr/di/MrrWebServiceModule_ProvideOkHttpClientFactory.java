/*
 * Wraps the module's provideOkHttpClient method for Dagger. It stores the module and three
 * providers: the base client, the error interceptor and the header interceptor. get() resolves all
 * three and passes them through proxyProvideOkHttpClient, which calls the module and rejects a
 * null client. The proxy forwards arguments by position, so their order here must match
 * provideOkHttpClient's parameters.
 */
package de.belsanex.busguide.mrr.di;

import de.belsanex.busguide.mrr.errorhanding.HttpErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.service.BundleHeaderInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MrrWebServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final MrrWebServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The component chooses which binding fills this provider; the module method asks for the
   * MrrRoot-qualified interceptor.
   */
  private final Provider<HttpErrorInterceptor> errorInterceptorProvider;

  private final Provider<BundleHeaderInterceptor> headerInterceptorProvider;

  public MrrWebServiceModule_ProvideOkHttpClientFactory(MrrWebServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpErrorInterceptor> errorInterceptorProvider,
      Provider<BundleHeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, okHttpClientProvider, errorInterceptorProvider, headerInterceptorProvider);
  }

  public static MrrWebServiceModule_ProvideOkHttpClientFactory create(
      MrrWebServiceModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpErrorInterceptor> errorInterceptorProvider,
      Provider<BundleHeaderInterceptor> headerInterceptorProvider) {
    return new MrrWebServiceModule_ProvideOkHttpClientFactory(module, okHttpClientProvider, errorInterceptorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideInstance(MrrWebServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpErrorInterceptor> errorInterceptorProvider,
      Provider<BundleHeaderInterceptor> headerInterceptorProvider) {
    // Every provider is resolved on each call, so each get() builds a new client from the base one
    // unless the binding is scoped.
    return proxyProvideOkHttpClient(module, okHttpClientProvider.get(), errorInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(MrrWebServiceModule instance,
      OkHttpClient okHttpClient, HttpErrorInterceptor errorInterceptor,
      BundleHeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(okHttpClient, errorInterceptor, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
