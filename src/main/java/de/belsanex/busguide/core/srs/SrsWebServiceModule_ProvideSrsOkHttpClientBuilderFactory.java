/*
 * Dagger Factory that produces the SRS OkHttpClient. get delegates to provideInstance, which
 * resolves a ConfigRepository and an Interceptor from their providers on every call. It then
 * passes them through the null-checking proxy to
 * SrsWebServiceModule.provideSrsOkHttpClientBuilder. Nothing is cached here, so each get builds a
 * new client with its own interceptor chain and timeouts.
 */
package de.belsanex.busguide.core.srs;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class SrsWebServiceModule_ProvideSrsOkHttpClientBuilderFactory implements Factory<OkHttpClient> {
  private final SrsWebServiceModule module;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Interceptor> certificateTransparencyInterceptorProvider;

  public SrsWebServiceModule_ProvideSrsOkHttpClientBuilderFactory(SrsWebServiceModule module,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.certificateTransparencyInterceptorProvider = certificateTransparencyInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, configRepositoryProvider, certificateTransparencyInterceptorProvider);
  }

  /**
   * Only wraps the constructor. The providers are stored but not called, so dependencies are
   * resolved lazily when get runs.
   */
  public static SrsWebServiceModule_ProvideSrsOkHttpClientBuilderFactory create(
      SrsWebServiceModule module, Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    return new SrsWebServiceModule_ProvideSrsOkHttpClientBuilderFactory(module, configRepositoryProvider, certificateTransparencyInterceptorProvider);
  }

  public static OkHttpClient provideInstance(SrsWebServiceModule module,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    // Providers are resolved in declaration order, configuration before interceptor, once per
    // invocation.
    return proxyProvideSrsOkHttpClientBuilder(module, configRepositoryProvider.get(), certificateTransparencyInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideSrsOkHttpClientBuilder(SrsWebServiceModule instance,
      ConfigRepository configRepository, Interceptor certificateTransparencyInterceptor) {
    // If the module method returns null, this throws a NullPointerException with the message
    // below, so null never reaches dependents.
    return Preconditions.checkNotNull(instance.provideSrsOkHttpClientBuilder(configRepository, certificateTransparencyInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
