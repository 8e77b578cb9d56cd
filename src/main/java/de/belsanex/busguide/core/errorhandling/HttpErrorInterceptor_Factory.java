/*
 * Builds HttpErrorInterceptor instances for Dagger: get() takes a Moshi from the held provider and
 * constructs a new interceptor on every call, while the static helpers build one from a provider
 * or directly from a Moshi.
 */
package de.belsanex.busguide.core.errorhandling;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpErrorInterceptor_Factory implements Factory<HttpErrorInterceptor> {
  private final Provider<Moshi> moshiProvider;

  public HttpErrorInterceptor_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public HttpErrorInterceptor get() {
    // No instance is cached here, so each get() call yields a new interceptor.
    return provideInstance(moshiProvider);
  }

  public static HttpErrorInterceptor_Factory create(Provider<Moshi> moshiProvider) {
    return new HttpErrorInterceptor_Factory(moshiProvider);
  }

  /** Proxies {@link HttpErrorInterceptor#HttpErrorInterceptor(Moshi)}. */
  public static HttpErrorInterceptor newHttpErrorInterceptor(Moshi moshi) {
    return new HttpErrorInterceptor(moshi);
  }

  public static HttpErrorInterceptor provideInstance(Provider<Moshi> moshiProvider) {
    return new HttpErrorInterceptor(moshiProvider.get());
  }
}
