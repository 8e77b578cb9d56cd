/*
 * Adapts provideDirectRequestOkHttpClientBuilder to the Factory interface: the instance holds the
 * module and three providers, and get() resolves them and calls the module method. The static
 * create, provideInstance and proxy methods reach the same result without an existing instance.
 * Nothing is cached here, so each get() builds a separate OkHttpClient with its own connection
 * pool and dispatcher.
 */
package de.belsanex.busguide.core.di;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DomainModule_ProvideDirectRequestOkHttpClientBuilderFactory implements Factory<OkHttpClient> {
  private final DomainModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Interceptor> certificateTransparencyInterceptorProvider;

  public DomainModule_ProvideDirectRequestOkHttpClientBuilderFactory(DomainModule module,
      Provider<Moshi> moshiProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.certificateTransparencyInterceptorProvider = certificateTransparencyInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, moshiProvider, configRepositoryProvider, certificateTransparencyInterceptorProvider);
  }

  public static DomainModule_ProvideDirectRequestOkHttpClientBuilderFactory create(
      DomainModule module, Provider<Moshi> moshiProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    return new DomainModule_ProvideDirectRequestOkHttpClientBuilderFactory(module, moshiProvider, configRepositoryProvider, certificateTransparencyInterceptorProvider);
  }

  public static OkHttpClient provideInstance(DomainModule module, Provider<Moshi> moshiProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    // Providers are resolved left to right: Moshi, then ConfigRepository, then the CT interceptor.
    // Each provider decides whether it returns a shared or a fresh instance.
    return proxyProvideDirectRequestOkHttpClientBuilder(module, moshiProvider.get(), configRepositoryProvider.get(), certificateTransparencyInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideDirectRequestOkHttpClientBuilder(DomainModule instance,
      Moshi moshi, ConfigRepository configRepository,
      Interceptor certificateTransparencyInterceptor) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null; otherwise the client is returned unchanged.
    return Preconditions.checkNotNull(instance.provideDirectRequestOkHttpClientBuilder(moshi, configRepository, certificateTransparencyInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
