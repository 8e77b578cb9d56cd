/*
 * Builds the register Retrofit through Dagger's Factory contract. get asks each of the three
 * providers for the logging interceptor, the second interceptor and Moshi. It then hands them to
 * the module's provideRetrofit and rejects a null result.
 */
package de.belsanex.busguide.mrr.register;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class MrrRegisterModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MrrRegisterModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Supplies the interceptor that provideRetrofit adds as a network interceptor, ahead of the
   * logging interceptor.
   */
  private final Provider<Interceptor>
      certificateTransparencyInterceptorProvider;

  private final Provider<Moshi> moshiProvider;

  public MrrRegisterModule_ProvideRetrofitFactory(
      MrrRegisterModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.certificateTransparencyInterceptorProvider = certificateTransparencyInterceptorProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MrrRegisterModule_ProvideRetrofitFactory create(
      MrrRegisterModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider,
      Provider<Moshi> moshiProvider) {
    return new MrrRegisterModule_ProvideRetrofitFactory(
        module,
        loggingInterceptorProvider,
        certificateTransparencyInterceptorProvider,
        moshiProvider);
  }

  /**
   * Calls the module directly with ready instances and throws a NullPointerException with the
   * message below if the module returns null.
   */
  public static Retrofit proxyProvideRetrofit(
      MrrRegisterModule instance,
      HttpLoggingInterceptor loggingInterceptor,
      Interceptor certificateTransparencyInterceptor,
      Moshi moshi) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(loggingInterceptor, certificateTransparencyInterceptor, moshi),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideInstance(
        module,
        loggingInterceptorProvider,
        certificateTransparencyInterceptorProvider,
        moshiProvider);
  }

  /**
   * Arguments are fetched from the providers in the order provideRetrofit declares them. Nothing
   * is cached here, so each call builds a new OkHttpClient and Retrofit in the module.
   */
  public static Retrofit provideInstance(
      MrrRegisterModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider,
      Provider<Moshi> moshiProvider) {
    return proxyProvideRetrofit(
        module,
        loggingInterceptorProvider.get(),
        certificateTransparencyInterceptorProvider.get(),
        moshiProvider.get());
  }
}
