/*
 * Supplies RegionApi by handing a Retrofit instance to NetworkModule.provideRegionApi. Each get()
 * takes one Retrofit from the provider, calls the module, and null-checks what it returns.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.service.RegionApi;

import retrofit2.Retrofit;

public final class RegionApiFactory implements Factory<RegionApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegionApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static RegionApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new RegionApiFactory(module, retrofitProvider);
  }

  public static RegionApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideRegionApi(module, retrofitProvider.get());
  }

  public static RegionApi proxyProvideRegionApi(NetworkModule instance, Retrofit retrofit) {
    // The module decides which RegionApi is returned; a null throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideRegionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RegionApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
