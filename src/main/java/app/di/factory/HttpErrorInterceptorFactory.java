/*
 * Supplies ErrorInterceptor by passing a Moshi instance to
 * NetworkModule.provideHttpErrorInterceptor and returning the module's result. Each get() takes
 * one Moshi from the provider, calls the module, and null-checks what comes back.
 */
package app.di.factory;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.error.ErrorInterceptor;

public final class HttpErrorInterceptorFactory implements Factory<ErrorInterceptor> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  public HttpErrorInterceptorFactory(NetworkModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static HttpErrorInterceptorFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    return new HttpErrorInterceptorFactory(module, moshiProvider);
  }

  public static ErrorInterceptor provideInstance(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    return proxyProvideHttpErrorInterceptor(module, moshiProvider.get());
  }

  public static ErrorInterceptor proxyProvideHttpErrorInterceptor(NetworkModule instance,
      Moshi moshi) {
    // The module builds the interceptor from the Moshi it receives; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideHttpErrorInterceptor(moshi),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ErrorInterceptor get() {
    return provideInstance(module, moshiProvider);
  }
}
