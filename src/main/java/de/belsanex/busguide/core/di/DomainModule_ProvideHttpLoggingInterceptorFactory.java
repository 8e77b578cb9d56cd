/*
 * Factory for the logging interceptor that holds only the module. Each get() calls
 * provideHttpLoggingInterceptor again and returns a new interceptor at level NONE, and a null
 * result raises NullPointerException.
 */
package de.belsanex.busguide.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DomainModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final DomainModule module;

  public DomainModule_ProvideHttpLoggingInterceptorFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static DomainModule_ProvideHttpLoggingInterceptorFactory create(DomainModule module) {
    return new DomainModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /**
   * There is no dependency to resolve, so provideInstance only forwards the module to the proxy
   * method.
   */
  public static HttpLoggingInterceptor provideInstance(DomainModule module) {
    return proxyProvideHttpLoggingInterceptor(module);
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(DomainModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
