/*
 * Supplies CustomerTicketApi by handing a Retrofit instance to NetworkModule.provideMyTicketsApi.
 * Each get() takes one Retrofit from the provider, calls the module, and returns its result after
 * a null check.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.service.CustomerTicketApi;

import retrofit2.Retrofit;

public final class MyTicketsApiFactory implements Factory<CustomerTicketApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyTicketsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MyTicketsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MyTicketsApiFactory(module, retrofitProvider);
  }

  public static CustomerTicketApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideMyTicketsApi(module, retrofitProvider.get());
  }

  public static CustomerTicketApi proxyProvideMyTicketsApi(NetworkModule instance,
      Retrofit retrofit) {
    // The produced type is CustomerTicketApi, while the module method that creates it is named
    // provideMyTicketsApi. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideMyTicketsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CustomerTicketApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
