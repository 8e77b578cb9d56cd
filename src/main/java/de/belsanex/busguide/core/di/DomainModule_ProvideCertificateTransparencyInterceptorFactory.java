/*
 * Wraps the certificate-transparency provider method as a Factory. Each get() pulls Resources from
 * its provider and calls the module method again, so every call builds a new interceptor unless a
 * caller keeps one. A null result becomes a NullPointerException with the fixed message.
 */
package de.belsanex.busguide.core.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class DomainModule_ProvideCertificateTransparencyInterceptorFactory implements Factory<Interceptor> {
  private final DomainModule module;

  private final Provider<Resources> resourcesProvider;

  public DomainModule_ProvideCertificateTransparencyInterceptorFactory(DomainModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, resourcesProvider);
  }

  public static DomainModule_ProvideCertificateTransparencyInterceptorFactory create(
      DomainModule module, Provider<Resources> resourcesProvider) {
    return new DomainModule_ProvideCertificateTransparencyInterceptorFactory(module, resourcesProvider);
  }

  /**
   * Resources is resolved before the module method runs, so if the resources provider fails, no
   * interceptor is built.
   */
  public static Interceptor provideInstance(DomainModule module,
      Provider<Resources> resourcesProvider) {
    return proxyProvideCertificateTransparencyInterceptor(module, resourcesProvider.get());
  }

  public static Interceptor proxyProvideCertificateTransparencyInterceptor(
      DomainModule instance, Resources resources) {
    return Preconditions.checkNotNull(instance.provideCertificateTransparencyInterceptor(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
