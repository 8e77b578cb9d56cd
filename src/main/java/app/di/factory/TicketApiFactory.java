/*
 * Supplies the TicketPurchaseApi by taking a Retrofit from the provider and passing it to
 * NetworkModule.provideTicketApi. get() forwards to provideInstance, which resolves the provider
 * and calls proxyProvideTicketApi.
 */
package app.di.factory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.network.service.TicketPurchaseApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TicketApiFactory implements Factory<TicketPurchaseApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TicketApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketPurchaseApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TicketPurchaseApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideTicketApi(module, retrofitProvider.get());
  }

  public static TicketApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new TicketApiFactory(module, retrofitProvider);
  }

  /**
   * The module's result is returned, not the Retrofit argument, and a null from provideTicketApi
   * throws NullPointerException. Each get() resolves Retrofit and calls the module again.
   */
  public static TicketPurchaseApi proxyProvideTicketApi(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTicketApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
