/*
 * Turns the module's provideHttpErrorInterceptor method into a Dagger provider. get() resolves the
 * Moshi provider and calls the module through proxyProvideHttpErrorInterceptor, which rejects a
 * null result. create and the constructor only store the module and the provider.
 */
package de.belsanex.busguide.mrr.di;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.mrr.errorhanding.HttpErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MrrWebServiceModule_ProvideHttpErrorInterceptorFactory implements Factory<HttpErrorInterceptor> {
  private final MrrWebServiceModule module;

  private final Provider<Moshi> moshiProvider;

  public MrrWebServiceModule_ProvideHttpErrorInterceptorFactory(MrrWebServiceModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public HttpErrorInterceptor get() {
    return provideInstance(module, moshiProvider);
  }

  public static MrrWebServiceModule_ProvideHttpErrorInterceptorFactory create(
      MrrWebServiceModule module, Provider<Moshi> moshiProvider) {
    return new MrrWebServiceModule_ProvideHttpErrorInterceptorFactory(module, moshiProvider);
  }

  public static HttpErrorInterceptor provideInstance(MrrWebServiceModule module,
      Provider<Moshi> moshiProvider) {
    // Moshi is read from its provider on every call, so each get() builds a new interceptor.
    return proxyProvideHttpErrorInterceptor(module, moshiProvider.get());
  }

  public static HttpErrorInterceptor proxyProvideHttpErrorInterceptor(MrrWebServiceModule instance,
      Moshi moshi) {
    // A null from the module method raises a NullPointerException carrying this message, so the
    // null never reaches the object graph.
    return Preconditions.checkNotNull(instance.provideHttpErrorInterceptor(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
