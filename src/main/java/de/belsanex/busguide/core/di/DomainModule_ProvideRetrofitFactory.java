/*
 * Adapts provideRetrofit to the Factory interface: on each get() it resolves the builder,
 * OkHttpClient and Moshi providers and hands them to the module method, which sets the client,
 * converters and call adapter and builds. The static create and provideInstance methods reach the
 * same result without holding an instance.
 */
package de.belsanex.busguide.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DomainModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DomainModule module;

  /**
   * If this provider returned one shared builder, each get() would add the converter and call
   * adapter factories to it again, so later Retrofit instances would list them more than once.
   */
  private final Provider<Retrofit.Builder> retroBuilderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public DomainModule_ProvideRetrofitFactory(DomainModule module,
      Provider<Retrofit.Builder> retroBuilderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retroBuilderProvider = retroBuilderProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, retroBuilderProvider, clientProvider, moshiProvider);
  }

  public static DomainModule_ProvideRetrofitFactory create(DomainModule module,
      Provider<Retrofit.Builder> retroBuilderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new DomainModule_ProvideRetrofitFactory(module, retroBuilderProvider, clientProvider, moshiProvider);
  }

  public static Retrofit provideInstance(DomainModule module,
      Provider<Retrofit.Builder> retroBuilderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    // Which of the two clients Retrofit uses depends on the OkHttpClient binding behind
    // clientProvider; the module method does not choose.
    return proxyProvideRetrofit(module, retroBuilderProvider.get(), clientProvider.get(), moshiProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(DomainModule instance, Retrofit.Builder retroBuilder,
      OkHttpClient client, Moshi moshi) {
    return Preconditions.checkNotNull(instance.provideRetrofit(retroBuilder, client, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
