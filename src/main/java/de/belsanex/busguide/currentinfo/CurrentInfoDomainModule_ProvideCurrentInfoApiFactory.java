/*
 * Dagger factory for CurrentInfoApi. On every call, get asks the provider for a Retrofit and has
 * the module create the API, and the static helpers do the same without a factory instance.
 * Nothing is cached here, so each get leads to a fresh module call.
 */
package de.belsanex.busguide.currentinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CurrentInfoDomainModule_ProvideCurrentInfoApiFactory implements Factory<CurrentInfoApi> {
  private final CurrentInfoDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CurrentInfoDomainModule_ProvideCurrentInfoApiFactory(CurrentInfoDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CurrentInfoApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CurrentInfoApi provideInstance(CurrentInfoDomainModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideCurrentInfoApi(module, retrofitProvider.get());
  }

  public static CurrentInfoDomainModule_ProvideCurrentInfoApiFactory create(CurrentInfoDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new CurrentInfoDomainModule_ProvideCurrentInfoApiFactory(module, retrofitProvider);
  }

  public static CurrentInfoApi proxyProvideCurrentInfoApi(CurrentInfoDomainModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCurrentInfoApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
