/*
 * Factory for Retrofit.Builder that holds only the module. Every get() returns a new builder with
 * the base URL already set. This matters because provideRetrofit adds factories to the builder it
 * receives. A null result raises NullPointerException.
 */
package de.belsanex.busguide.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DomainModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final DomainModule module;

  public DomainModule_ProvideRetrofitBuilderFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module);
  }

  public static DomainModule_ProvideRetrofitBuilderFactory create(DomainModule module) {
    return new DomainModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideInstance(DomainModule module) {
    return proxyProvideRetrofitBuilder(module);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(DomainModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
