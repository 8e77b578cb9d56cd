/*
 * Supplies the TarifZoneApi by taking a Retrofit from the provider and passing it to
 * NetworkModule.provideTariffZoneApi. get() and provideInstance resolve the provider, then
 * proxyProvideTariffZoneApi calls the module.
 */
package app.di.factory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.network.service.TarifZoneApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TariffZoneApiFactory implements Factory<TarifZoneApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TariffZoneApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TarifZoneApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TarifZoneApi provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideTariffZoneApi(module, retrofitProvider.get());
  }

  public static TariffZoneApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new TariffZoneApiFactory(module, retrofitProvider);
  }

  /**
   * Returns the module's result, not the Retrofit passed in; a null from provideTariffZoneApi
   * throws NullPointerException. Each get() fetches a Retrofit and calls the module anew.
   */
  public static TarifZoneApi proxyProvideTariffZoneApi(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTariffZoneApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
