/*
 * Supplies PasswordApi by handing a Retrofit instance to NetworkModule.providePasswordApi. Each
 * get() takes one Retrofit from the provider, calls the module, and returns the result after a
 * null check.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.service.PasswordApi;

import retrofit2.Retrofit;

public final class PasswordApiFactory implements Factory<PasswordApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PasswordApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PasswordApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PasswordApiFactory(module, retrofitProvider);
  }

  public static PasswordApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidePasswordApi(module, retrofitProvider.get());
  }

  public static PasswordApi proxyProvidePasswordApi(NetworkModule instance, Retrofit retrofit) {
    // Callers receive the module's return value, not the Retrofit instance; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePasswordApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PasswordApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
