/*
 * Supplies CategoryApi instances. Every get() takes a Retrofit from retrofitProvider and passes it
 * to NetworkModule.provideCategoryApi, which creates the service proxy; a null from the module
 * fails with NullPointerException.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.service.CategoryApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryApiFactory implements Factory<CategoryApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CategoryApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Nothing is cached here: two get() calls yield two proxies, each built on whatever Retrofit
    // the provider returns at that moment.
    return proxyProvideCategoryApi(module, retrofitProvider.get());
  }

  public static CategoryApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new CategoryApiFactory(module, retrofitProvider);
  }

  public static CategoryApi proxyProvideCategoryApi(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCategoryApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
