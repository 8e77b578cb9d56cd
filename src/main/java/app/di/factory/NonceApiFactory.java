/*
 * Supplies PaymentApi by handing a Retrofit instance to NetworkModule.provideNonceApi. Each get()
 * takes one Retrofit from the provider, calls the module, and null-checks the result.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.service.PaymentApi;

import retrofit2.Retrofit;

public final class NonceApiFactory implements Factory<PaymentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NonceApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NonceApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NonceApiFactory(module, retrofitProvider);
  }

  public static PaymentApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideNonceApi(module, retrofitProvider.get());
  }

  public static PaymentApi proxyProvideNonceApi(NetworkModule instance, Retrofit retrofit) {
    // The PaymentApi type comes from a module method named provideNonceApi. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNonceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
