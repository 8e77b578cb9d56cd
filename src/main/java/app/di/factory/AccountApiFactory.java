/*
 * Supplies AccountApi instances on request. get() pulls a Retrofit from the injected provider each
 * time and hands it to NetworkModule.provideAccountApi, and a null result is rejected. The static
 * create and provideInstance let a caller build the factory or get one instance without keeping a
 * factory object.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.service.AccountApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountApiFactory implements Factory<AccountApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AccountApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is asked again on every call, so whether callers share a Retrofit is decided by
    // that provider, not by this factory.
    return proxyProvideAccountApi(module, retrofitProvider.get());
  }

  public static AccountApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AccountApiFactory(module, retrofitProvider);
  }

  public static AccountApi proxyProvideAccountApi(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
