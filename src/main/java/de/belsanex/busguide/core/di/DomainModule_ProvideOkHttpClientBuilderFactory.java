/*
 * Adapts provideOkHttpClientBuilder to the Factory interface: it holds the module and providers
 * for Moshi, the logging interceptor and the CT interceptor, and on each get() it resolves all
 * three and passes them to the module method. The static create and provideInstance paths do the
 * same without an existing factory. No result is cached, so each get() builds a separate client
 * with its own pool and dispatcher.
 */
package de.belsanex.busguide.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DomainModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient> {
  private final DomainModule module;

  private final Provider<Moshi> moshiProvider;

  /**
   * The logging interceptor comes from this provider, so its level is whatever
   * provideHttpLoggingInterceptor sets; the direct-request client builds its own instead.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> certificateTransparencyInterceptorProvider;

  public DomainModule_ProvideOkHttpClientBuilderFactory(DomainModule module,
      Provider<Moshi> moshiProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.certificateTransparencyInterceptorProvider = certificateTransparencyInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, moshiProvider, loggingInterceptorProvider, certificateTransparencyInterceptorProvider);
  }

  public static DomainModule_ProvideOkHttpClientBuilderFactory create(DomainModule module,
      Provider<Moshi> moshiProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    return new DomainModule_ProvideOkHttpClientBuilderFactory(module, moshiProvider, loggingInterceptorProvider, certificateTransparencyInterceptorProvider);
  }

  public static OkHttpClient provideInstance(DomainModule module, Provider<Moshi> moshiProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    // All three providers are resolved before the module method runs, so a provider that throws
    // stops construction before any client exists.
    return proxyProvideOkHttpClientBuilder(module, moshiProvider.get(), loggingInterceptorProvider.get(), certificateTransparencyInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClientBuilder(DomainModule instance, Moshi moshi,
      HttpLoggingInterceptor loggingInterceptor,
      Interceptor certificateTransparencyInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(moshi, loggingInterceptor, certificateTransparencyInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
