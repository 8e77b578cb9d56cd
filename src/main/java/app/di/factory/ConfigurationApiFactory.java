/*
 * Supplies ConfigurationApi by handing a Retrofit instance to
 * NetworkModule.provideConfigurationApi. Each get() takes one Retrofit from the provider, calls
 * the module, and returns the module's result after a null check.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.service.ConfigurationApi;

import retrofit2.Retrofit;

public final class ConfigurationApiFactory implements Factory<ConfigurationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ConfigurationApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ConfigurationApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ConfigurationApiFactory(module, retrofitProvider);
  }

  public static ConfigurationApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideConfigurationApi(module, retrofitProvider.get());
  }

  public static ConfigurationApi proxyProvideConfigurationApi(NetworkModule instance,
      Retrofit retrofit) {
    // Here the module's return value is the one that is checked and returned, so the module
    // decides which object callers receive; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideConfigurationApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfigurationApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
