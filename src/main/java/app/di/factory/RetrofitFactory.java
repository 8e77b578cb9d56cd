/*
 * Supplies the root Retrofit instance by passing a Retrofit.Builder, an OkHttpClient and a Moshi
 * to NetworkModule.provideRootRetrofitClient. get() asks each of the three providers once per
 * call, calls the module, and null-checks its result. The client and Moshi arguments have the same
 * types that OkHttpClientFactory and MoshiFactory produce, while the builder comes from its own
 * provider.
 */
package app.di.factory;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public RetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new RetrofitFactory(module, builderProvider, clientProvider, moshiProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    // The providers are called in the order builder, client, Moshi, and again on every get(), so
    // whether instances are reused depends on the providers.
    return proxyProvideRootRetrofitClient(module, builderProvider.get(), clientProvider.get(), moshiProvider.get());
  }

  public static Retrofit proxyProvideRootRetrofitClient(NetworkModule instance,
      Retrofit.Builder builder, OkHttpClient client, Moshi moshi) {
    // The module turns the builder, client and Moshi into the Retrofit instance; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRootRetrofitClient(builder, client, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, clientProvider, moshiProvider);
  }
}
